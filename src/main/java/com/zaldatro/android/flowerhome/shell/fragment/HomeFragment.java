/*
 * Inflates the shared list layout as a RecyclerView and fills it, through a HomeAdapter, with the
 * flower fields BaseModel reads from assets. The file is read again on every view creation, and a
 * missing or malformed file throws IllegalStateException.
 */
package com.zaldatro.android.flowerhome.shell.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldatro.android.flowerhome.shell.R;
import com.zaldatro.android.flowerhome.shell.adapter.HomeAdapter;
import com.zaldatro.android.flowerhome.shell.model.BaseModel;

public class HomeFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
		HomeAdapter adapter = new HomeAdapter();
		adapter.setData(BaseModel.getHomeCnList(getContext()));
		recyclerView.setAdapter(adapter);
		return recyclerView;
	}
}
