/*
 * Inflates its layout and wires two rows to open WebViewActivity, each at a URL held in a string
 * resource.
 */
package com.zaldatro.android.flowerhome.shell.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldatro.android.flowerhome.shell.R;
import com.zaldatro.android.flowerhome.shell.activity.WebViewActivity;

public class MineFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine, container, false);
		view.findViewById(R.id.mine_user_agreement).setOnClickListener(v -> openWeb(R.string.user_agreement_url));
		view.findViewById(R.id.mine_privacy_policy).setOnClickListener(v -> openWeb(R.string.privacy_policy_url));
		return view;
	}

	private void openWeb(int urlRes) {
		Intent intent = new Intent(getContext(), WebViewActivity.class);
		// The key has to match the one WebViewActivity reads; the URL is resolved at click time,
		// so it follows the current locale's resources.
		intent.putExtra("webUrl", getString(urlRes));
		startActivity(intent);
	}
}
