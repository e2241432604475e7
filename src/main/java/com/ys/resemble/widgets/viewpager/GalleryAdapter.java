/*
 * Builds one pager page per RecommandVideosEntity, showing its name and cover image, and reports
 * taps with the page position to an optional OnItemClickListener. instantiateItem adds the
 * inflated view to the container and returns that same view as the page key; isViewFromObject
 * matches it by identity and destroyItem removes it.
 */
package com.ys.resemble.widgets.viewpager;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.video.core.widget.image.ImageLoader;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;

import java.util.List;

public class GalleryAdapter extends PagerAdapter {

    public Context context;//上下文对象
    public List<RecommandVideosEntity> items;//数据的集合
    public OnItemClickListener listener;//item点击的监听

    /**
     * The list is kept by reference, so later changes to it show up in getCount and in newly
     * created pages.
     */
    public GalleryAdapter(Context context, List<RecommandVideosEntity> items){
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;//设置item点击的监听事件
    }

    @Override
    public int getCount() {
        // A null items list makes this throw, since size is called without a check.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;//判断当前的视图和返回的对象是否相同
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_home_multiple_gallery_item_content, container, false);//通过布局填充器填充视图
        ImageView imageView = itemView.findViewById(R.id.item_img);//获取到此视图里面的控件
        TextView tv = itemView.findViewById(com.fenneLin.R.id.tv_title);//同上
        TextView tvScore = itemView.findViewById(R.id.tv_score);
        tv.setText(items.get(position).getName());//设置TextView的内容

        // ic_video_default is passed for both drawable arguments of the loader, along with the
        // cover URL and target image view.
        ImageLoader.load(context, items.get(position).getCoverUrl(), R.drawable.ic_video_default, R.drawable.ic_video_default, imageView, false);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the page was created is
                // still used.
                Log.i("devlog", "点击了");
                //类似于RecyclerView的adapter里面的item的点击的监听事件
                if (listener != null) {//如果当前实例化的OnItemClickListener中的对象不为空的时候
                    // position is the value captured when the page was created, so it is the index
                    // into items for that page.
                    listener.onItemClick(position);//直接回调接口中的方法
                }
            }
        });

        //将当前的视图对象添加到ViewGroup中，并且返回当前的视图对象
        container.addView(itemView);
        // inflate ran with attachToRoot false, so the view is added to the container just before
        // this; returning it lets isViewFromObject and destroyItem use it as the key.
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);//移除当前的视图
    }

    /*自定义点击事件接口*/
    public interface OnItemClickListener {
        void onItemClick(int position);//返回当前被点击的position
    }

}
