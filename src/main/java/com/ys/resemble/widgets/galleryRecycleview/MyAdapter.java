/*
 * Adapter for a gallery-style row of recommended videos, each item showing a title and a cover
 * image. The framework callbacks forward to createItemView and bindItem. Both hand the item view
 * to the Injection helper, once when the view is created and again at each bind with the position
 * and item count, so the helper can adjust the item.
 */
package com.ys.resemble.widgets.galleryRecycleview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.widget.gallery.Injection;
import app.video.core.widget.image.ImageLoader;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter
{
	public class ViewHolder extends RecyclerView.ViewHolder
	{
		protected ViewHolder(View itemView)
		{
			super(itemView);
		}
	}
	/**
	 * Starts null and must be assigned before the list first asks for a count.
	 */
	public List<RecommandVideosEntity> items;
	
	public Injection galleryHelper = new Injection();
	
	public void bindItem(MyAdapter.ViewHolder viewHolder, int position)
	{
		// The helper sees the position and total count before the title and cover are filled in.
		galleryHelper.onBindViewHolder(viewHolder.itemView, position, getItemCount());
		((TextView) viewHolder.itemView.findViewById(com.fenneLin.R.id.tv_title)).setText(items.get(position).getName());
		ImageLoader.load(viewHolder.itemView.getContext(), items.get(position).getCoverUrl(), R.drawable.ic_video_default, R.drawable.ic_video_default, (ImageView) viewHolder.itemView.findViewById(R.id.item_img), false);
	}
	
	public MyAdapter.ViewHolder createItemView(ViewGroup parent, int viewType)
	{
		View item = LayoutInflater.from(parent.getContext())
								  .inflate(R.layout.item_home_multiple_gallery_item_content, parent, false);
		// The helper gets the parent and the new item before the holder wraps it.
		galleryHelper.onCreateViewHolder(parent, item);
		return new ViewHolder(item);
	}
	
	@Override
	public int getItemCount()
	{
		return items.size();
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position)
	{
		// The cast holds because createItemView only ever returns this adapter's ViewHolder.
		bindItem((ViewHolder) itemHolder, position);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createItemView(parent, viewType);
	}
	
}
