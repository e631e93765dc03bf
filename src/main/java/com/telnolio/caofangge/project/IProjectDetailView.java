/*
 * Callbacks through which the project detail presenter gives the screen the project's details and
 * its product list.
 */
package com.telnolio.caofangge.project;

import com.telnolio.caofangge.project.bean.ProjectDetailBean;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface IProjectDetailView extends TIBaseView {
    void Projectdetail(ProjectDetailBean projectDetailBeans);
    void getShopList(ShopBean bean);
}
