/*
 * Lazily created singleton holding a fixed map from package name to Attribute, filled once in the
 * private constructor; callers ask whether a package is listed and read its category ID, getting 0
 * for any unlisted package.
 */
package com.zalvelio.sportwatch.ble.encslib.manager;

import android.content.Context;

import com.zalvelio.sportwatch.ble.encslib.entity.Attribute;

import java.util.HashMap;

/**
 * 用于记录应用分类的列表 <br>
 * 
 */
public class AppCategoryManager {

	private static AppCategoryManager instance;
	private HashMap<String, Attribute> attributes;

	public static AppCategoryManager getInstance() {
		if (instance == null) {
			instance = new AppCategoryManager();
		}
		return instance;
	}

	private AppCategoryManager() {
		attributes = new HashMap<String, Attribute>();
		attributes.put("com.tencent.mobileqq", new Attribute(
				"com.tencent.mobileqq", 3, 2));
		attributes.put("com.tencent.mm", new Attribute("com.tencent.mm", 5,
				2));
	}

	/**
	 * Does nothing, since the map is already complete after construction.
	 */
	public void init(Context context) {
	}

	/**
	 * 查询是否包含类型包名
	 */
	public boolean containsPackage(String pkg) {
		return attributes.containsKey(pkg);
	}

	/**
	 * 获取该包的类型
	 * 
	 * @return 不是该包返回0
	 */
	public int getCategory(String pkg) {
		return (containsPackage(pkg)) ? attributes.get(pkg).getCategoryID() : 0;

	}
}
