/*
 * Callbacks a project presenter uses to deliver a project list, a paged synthetic home list, an
 * untyped focus result and a page of blind boxes to the screen.
 */
package com.telnolio.caofangge.project;

import com.telnolio.caofangge.home.bean.SyntheticHomeBean;
import com.telnolio.caofangge.project.bean.BlindBoxListBean;
import com.telnolio.caofangge.project.bean.ProjectListBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface IProjectView extends TIBaseView {
    void list(ProjectListBean projectListBean);
    void listPage(SyntheticHomeBean projectListBean);
    void focus(Object dataBean);
    void pageQuery(BlindBoxListBean blindBoxListBean);
}
