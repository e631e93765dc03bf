/*
 * Binds each album in a user's album list into a row that shows the album name, a link to the
 * album page and a nested horizontal list. That nested list is built by putting a synthetic entry,
 * made from the album's id, logo and name, in front of the album's products. The list is then
 * handed to PersonInfoAlbumGoodsAdapter, which treats position 0 as the album cover. The user id
 * given at construction goes into the album-page intent and to the nested adapter.
 */
package com.telnolio.caofangge.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.AlbumActivity;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoAlbumAdapter extends BaseQuickAdapter<PersonAlbumListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used to build and start the album intent and to create the nested layout manager, so it must
     * be able to start activities.
     */
    Context context;
    int userId;
    /**
     * Reassigned on every bind, so it only refers to the nested adapter of the row bound most
     * recently.
     */
    PersonInfoAlbumGoodsAdapter personInfoAlbumGoodsAdapter;

    public PersonInfoAlbumAdapter(int layoutResId, List<PersonAlbumListBean.DataBean> data, Context context, int userId) {
        super(layoutResId, data);

        this.context = context;
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonAlbumListBean.DataBean item) {
        // The name is wrapped in title brackets; a null name would show as the text "null" inside
        // them.
        baseViewHolder.setText(R.id.tv_title,"《"+item.getName()+"》");
        baseViewHolder.getView(R.id.tv_more_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album page receives a title, the album id under "id" and the owning user's
                // id.
                Intent intent = new Intent(context, AlbumActivity.class);
                intent.putExtra("title","专辑");
                intent.putExtra("id",item.getId());
                intent.putExtra("userId",userId);
                context.startActivity(intent);
            }
        });
        RecyclerView rvGoods = baseViewHolder.getView(R.id.rv_album_goods);
        List<PersonAlbumListBean.DataBean.ProductListBean> personAlbumGoodsBeans = new ArrayList<>();
        // The album itself is shown as the first entry of the horizontal list
        PersonAlbumListBean.DataBean.ProductListBean bean = new PersonAlbumListBean.DataBean.ProductListBean();
        bean.setId(item.getId());
        bean.setMainImage(item.getLogo());
        bean.setName(item.getName());
        personAlbumGoodsBeans.add(bean);
        // With no product list the row still shows one item, the album cover entry.
        if (item.getProductList() != null) {
            personAlbumGoodsBeans.addAll(item.getProductList());
        }
        // A new adapter and layout manager are made on every bind, so a row scrolled back into
        // view is rebuilt rather than reused.
        personInfoAlbumGoodsAdapter = new PersonInfoAlbumGoodsAdapter(R.layout.item_person_album_goods, personAlbumGoodsBeans,userId);
        rvGoods.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rvGoods.setAdapter(personInfoAlbumGoodsAdapter);
    }
}
