/*
 * Shows the details of one item. The item, its kind (0, 1 or 2) and its list index arrive as
 * intent extras, and the kind decides which single link row is shown. The two link rows open
 * another DetailActivity for the item whose name equals this item's nearby value. Kind 0 searches
 * the MeiJ list and kind 1 searches the home list. Both lists are reloaded here from BaseModel so
 * that the passed index can read this item back.
 */
package com.zaldatro.android.flowerhome.shell.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldatro.android.flowerhome.shell.R;
import com.zaldatro.android.flowerhome.shell.model.BaseModel;
import com.zaldatro.android.flowerhome.shell.util.Util;

import java.util.List;

public class DetailActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.htxj_activity_detail);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Intent intent = getIntent();
		BaseModel data = (BaseModel) intent.getSerializableExtra("data");
		// Both extras default to -1 when they are absent. HuaYAdapter sends no position, so kind 2
		// screens always get -1 here.
		int type = intent.getIntExtra("type", -1);
		final int currentPosition = intent.getIntExtra("position", -1);
		final List<BaseModel> homeCnList = BaseModel.getHomeCnList(this);
		final List<BaseModel> meiJiaList = BaseModel.getMeiJList(this);
		TextView name = findViewById(R.id.app_title_bar);
		TextView content = findViewById(R.id.detail_content);
		TextView location = findViewById(R.id.detail_location);
		ImageView icon = findViewById(R.id.detail_iv);
		Util.setImageRound(icon, Util.dip2px(this, 14.0F));
		final LinearLayout layout = findViewById(R.id.detail_nearby_layout);
		TextView nearby = findViewById(R.id.detail_nearby);
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转到美家
				for (int i = 0; i < meiJiaList.size(); i++) {
					if (homeCnList.get(currentPosition).getNearby()
							.equals(meiJiaList.get(i).getName())) {
						Intent intent1 = new Intent(DetailActivity.this, DetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", meiJiaList.get(i));
						bundle.putInt("type", 1);
						bundle.putInt("position", i);
						intent1.putExtras(bundle);
						startActivity(intent1);
						return;
					}
				}
			}
		});

		final LinearLayout htLayout = findViewById(R.id.detail_ht_layout);
		TextView htNearby = findViewById(R.id.detail_ht_nearby);
		htLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转到花田
				for (int i = 0; i < homeCnList.size(); i++) {
					if (meiJiaList.get(currentPosition).getNearby()
							.equals(homeCnList.get(i).getName())) {
						Intent intent1 = new Intent(DetailActivity.this,DetailActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data",homeCnList.get(i));
						bundle.putInt("type",0);
						bundle.putInt("position",i);
						intent1.putExtras(bundle);
						startActivity(intent1);
						return;
					}
				}

			}
		});
		final LinearLayout rankLayout = findViewById(R.id.detail_ranking_layout);
		TextView ranking = findViewById(R.id.detail_ranking);

		// All three rows start hidden, and only the row for this kind is shown again. Without a
		// data extra, the screen keeps the defaults from its layout.
		if (data != null) {
			layout.setVisibility(View.GONE);
			htLayout.setVisibility(View.GONE);
			rankLayout.setVisibility(View.GONE);
			if (type == 0) {
				// 首页
				String nearbyName = data.getNearby();
				// A null nearby value keeps the row hidden, so a kind 0 item with no neighbour
				// shows no link.
				if (nearbyName != null) {
					layout.setVisibility(View.VISIBLE);
					nearby.setText(data.getNearby());
				} else {
					layout.setVisibility(View.GONE);
				}
			} else if (type == 1) {
				// 美家
				htLayout.setVisibility(View.VISIBLE);
				htNearby.setText(data.getNearby());
			} else if (type == 2) {
				// 花园
				rankLayout.setVisibility(View.VISIBLE);
				ranking.setText(data.getId());
			}
			name.setText(data.getName());
			content.setText(data.getIntro());
			location.setText(data.getLocation());
			icon.setBackgroundResource(Util.getResource(this, data.getPic()));
		}
	}
}
