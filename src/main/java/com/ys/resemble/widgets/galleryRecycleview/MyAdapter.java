package com.ys.resemble.widgets.galleryRecycleview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ui.widget.gallery.Injection;

import com.wholepoint.wpfilms.R;
import com.ys.resemble.entity.RecommandVideosEntity;

import java.util.List;

/**
 * Adapter over items that passes each created item view and each bind to galleryHelper.
 */
public class MyAdapter extends RecyclerView.Adapter
{
	public class ViewHolder extends RecyclerView.ViewHolder
	{
		protected ViewHolder()
		{
			super(null);
		}
	}
	public List<RecommandVideosEntity> items;
	
	public Injection galleryHelper;
	
	public void bindItem(MyAdapter.ViewHolder viewHolder, int position)
	{
		// The helper receives the item view, its position and the current total from
		// getItemCount().
		galleryHelper.onBindViewHolder(viewHolder.itemView, position, getItemCount());
		throw null;
	}
	
	public MyAdapter.ViewHolder createItemView(ViewGroup parent, int viewType)
	{
		View item = LayoutInflater.from(parent.getContext())
								  .inflate(R.layout.item_home_multiple_gallery_item_content, parent, false);
		galleryHelper.onCreateViewHolder(parent, item);
		throw null;
	}
	
	@Override
	public int getItemCount()
	{
		// items must be set before the list asks for its size, because the count reads it
		// directly.
		return items.size();
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int position)
	{
		bindItem((ViewHolder) itemHolder, position);
		throw null;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		return createItemView(parent, viewType);
	}
	
}
