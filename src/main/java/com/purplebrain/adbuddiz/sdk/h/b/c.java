/*
 * Stores ad impression lists as JSON array strings in the "ABZ-impr" preferences: the "MRAID" key
 * and keys with the prefix "A-". Readers turn missing or malformed values into empty arrays, and
 * writers commit at once. a(SharedPreferences) clears both kinds of key, and keepLastMraid caps
 * the MRAID list.
 */
package com.purplebrain.adbuddiz.sdk.h.b;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class c {
	/**
	 * Only "A-" keys and "MRAID" are removed; all other keys in the file stay. Removals are
	 * batched in the editor and applied by the single commit after the loop.
	 */
	public static void a(SharedPreferences pref) {
		SharedPreferences.Editor editor = pref.edit();
		for (Map.Entry<String, ?> e : pref.getAll().entrySet()) {
			if (e.getKey().startsWith("A-") || e.getKey().equals("MRAID")){
				editor.remove(e.getKey());
			}				
		}
		
		editor.commit();
	}

	// Returns the full MRAID impression json array
	public static JSONArray b(Context context) {
		SharedPreferences pref = context.getSharedPreferences("ABZ-impr", Context.MODE_PRIVATE);
		return a(pref, "MRAID");
	}
	
	// Collects the stored impression arrays into one json object keyed by type
	public static JSONObject a(Context context) throws JSONException {
		JSONObject allImpr = new JSONObject();

		SharedPreferences pref = context.getSharedPreferences("ABZ-impr", Context.MODE_PRIVATE);

		// Keys lose their "A-" prefix, so "A-x" ends up under "x". MRAID has no prefix and is left
		// out.
		Map<String, JSONArray> imprMap = b(pref);
		for(Map.Entry<String, JSONArray> e :  imprMap.entrySet()) {
			allImpr.put(e.getKey(), e.getValue());
		}
		
		return allImpr;
	}
	
	// Keeps only the last maxCount MRAID impressions
	static void keepLastMraid(Context context, int maxCount) {
		SharedPreferences pref = context.getSharedPreferences("ABZ-impr", Context.MODE_PRIVATE);
		try {
			JSONArray jsonArray = a(pref, "MRAID");
			if (jsonArray.length() > maxCount) {
				JSONArray trimmed = new JSONArray();
				// With 7 entries and maxCount 5, the loop copies indexes 2 to 6, which are the
				// last 5.
				for (int index = jsonArray.length() - maxCount; index < jsonArray.length(); index++) {
					trimmed.put(jsonArray.getLong(index));
				}
				a(pref, "MRAID", trimmed);
			}
		} catch (JSONException e) {
			// Any entry that is not a number causes getLong to throw, and the whole MRAID list is
			// then reset to empty.
			a(pref, "MRAID", new JSONArray());
		}
	}
	
	static Map<String, JSONArray> b(SharedPreferences pref) {
		Map<String, JSONArray> imprMap = new HashMap<String, JSONArray>();
		for(Map.Entry<String, ?> e : pref.getAll().entrySet()){
			try {
				if (e.getKey().startsWith("A-")) {
					// A value that does not parse as a JSON array is skipped silently, and the
					// other keys are still collected.
					imprMap.put(e.getKey().substring(2), new JSONArray(e.getValue().toString()));
				}
			} catch (JSONException ex) {}
		}
		return imprMap;
	}
	
	public static JSONArray a(SharedPreferences pref, String key) {
		JSONArray jsonArray;
		String defaultImpr = "[]";
		// A missing key reads as "[]", and an unparsable value falls back to an empty array, so
		// callers always get an array.
		String value = pref.getString(key, defaultImpr);

		try {
			jsonArray = new JSONArray(value);
		} catch (JSONException e) {	
			jsonArray = new JSONArray();
		}
		return jsonArray;
	}
	
	public static void a(SharedPreferences pref, String key, JSONArray arr) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, arr.toString());
		// commit() writes synchronously, so the value is stored by the time this returns.
		editor.commit();
	}
}
