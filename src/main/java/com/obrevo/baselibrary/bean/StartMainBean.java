/*
 * Wraps one HomeTabEnum value. The only constructor takes it, though it may be null and the setter
 * can replace it later.
 */
package com.obrevo.baselibrary.bean;

import com.obrevo.baselibrary.global.HomeTabEnum;

public class StartMainBean {
    private HomeTabEnum currentFragment;

    public StartMainBean(HomeTabEnum currentFragment) {
        this.currentFragment = currentFragment;
    }

    public HomeTabEnum getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(HomeTabEnum currentFragment) {
        this.currentFragment = currentFragment;
    }
}
