/*
 * Lists BaseModel items as picture-and-name cards. A tap opens DetailActivity as kind 1 with the
 * adapter position. DetailActivity reads this item back from its own MeiJ list by that index, so
 * both lists must be in the same order.
 */
package com.zaldatro.android.flowerhome.shell.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldatro.android.flowerhome.shell.R;
import com.zaldatro.android.flowerhome.shell.activity.DetailActivity;
import com.zaldatro.android.flowerhome.shell.model.BaseModel;
import com.zaldatro.android.flowerhome.shell.util.Util;

import java.util.List;

public class MeiJAdapter extends RecyclerView.Adapter<MeiJAdapter.MeiJHolder>{
	private List<BaseModel> data;

	/**
	 * The list is held by reference with no change notification. Callers must notify the
	 * RecyclerView after replacing it.
	 */
	public void setData(List<BaseModel> data) {
		this.data = data;
	}

	@Override
	public MeiJHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meijia_item_layout, parent, false);
		return new MeiJHolder(view,parent.getContext());
	}

	@Override
	public void onBindViewHolder(MeiJHolder holder, int position) {
		holder.bindData(data.get(position));
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the RecyclerView can be attached before setData is
		// called.
		return data == null ? 0 : data.size();
	}

	protected static class MeiJHolder extends RecyclerView.ViewHolder {
		LinearLayout parentLayout;

		private final Context context;

		public MeiJHolder(View itemView, Context context) {
			super(itemView);
			this.context = context;
		}

		public void bindData(final BaseModel model) {
			// Kind 1 makes the detail screen show the link row that searches the home list by
			// name. The position is read at click time, so it stays correct after the holder is
			// recycled.
			itemView.setOnClickListener(v -> {
				//详情
				Intent intent = new Intent(context, DetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("data",model);
				bundle.putInt("type",1);
				bundle.putInt("position",getAdapterPosition());
				intent.putExtras(bundle);
				context.startActivity(intent);
			});

			ImageView icon = itemView.findViewById(R.id.item_iv);
			icon.setBackgroundResource(Util.getResource(context,model.getPic()));
			// The rounding radius is 14 dp, converted to pixels before it is applied.
			Util.setImageRound(icon, Util.dip2px(context, 14.0F));

			TextView name = itemView.findViewById(R.id.item_name);
			name.setText(model.getName());

		}
	}
}
