/*
 * Each list getter reads and parses its asset file into a new list, in the file's order; fields
 * are set only while parsing, so a model is not changed after it is built.
 */
package com.zaldatro.android.flowerhome.shell.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * A place of the guide: a flower field, a home or a garden. The lists ship as JSON arrays in the
 * app's assets; nearby names a place of the other list (flower field to home and back), and a
 * garden's id is its rank.
 */
public class BaseModel implements Serializable {

	private String id;
	private String name;
	private String intro;
	private String location;
	private String pic;
	private String nearby;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIntro() {
		return intro;
	}

	public String getLocation() {
		return location;
	}

	/** The name of the item's drawable. */
	public String getPic() {
		return pic;
	}

	/** The name of a nearby place, or null when there is none. */
	public String getNearby() {
		return nearby;
	}

	/** The flower fields. */
	public static List<BaseModel> getHomeCnList(Context context) {
		return readList(context, "home_cn.json");
	}

	/** The homes. */
	public static List<BaseModel> getMeiJList(Context context) {
		return readList(context, "meijia.json");
	}

	/** The gardens, in ranking order. */
	public static List<BaseModel> getHuaYList(Context context) {
		return readList(context, "huayuan.json");
	}

	private static List<BaseModel> readList(Context context, String fileName) {
		// try-with-resources closes the asset stream whether parsing succeeds or throws.
		try (InputStream in = context.getAssets().open(fileName)) {
			// The \\A delimiter matches only at the start of input, so next() returns the whole
			// file as one string; an empty file makes next() throw NoSuchElementException instead.
			JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			List<BaseModel> list = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				BaseModel model = new BaseModel();
				// getString throws when a key is missing, so each entry needs id, name, intro,
				// location and pic; numeric values come back as text.
				model.id = item.getString("id");
				model.name = item.getString("name");
				model.intro = item.getString("intro");
				model.location = item.getString("location");
				model.pic = item.getString("pic");
				// Only nearby may be absent, leaving it null.
				model.nearby = item.optString("nearby", null);
				list.add(model);
			}
			return list;
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot read " + fileName, e);
		}
	}
}
