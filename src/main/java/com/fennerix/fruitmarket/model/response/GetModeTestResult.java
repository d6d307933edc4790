/*
 * Each static method builds a JSON literal with top-level success, errMsg and data keys and passes
 * it to one shared Gson instance, returning the response type named by the method. Gson matches
 * JSON keys to public field names, so keys with no matching field are skipped, and fields with no
 * key keep their initial value. Each call parses its string afresh and returns a new object.
 */
package com.fennerix.fruitmarket.model.response;

import com.google.gson.Gson;

// Builds response objects from fixed sample JSON.
public class GetModeTestResult {

	/**
	 * Gson instances are thread-safe, so one shared instance serves every method.
	 */
	protected static Gson gson = new Gson();

	/**
	 * Yields data with two slide entries, each given title, img and url keys.
	 */
	public static SlidesResult getSlidesResult() {
		String slidesData = "{\"success\":1,"
				+ "\"errMsg\":\"状态描述信息\","
				+ "\"data\":["
				+ "{\"title\":\"端午节热销\",\"img\":\"side1.png\",\"url\":\"http://..\"},"
				+ "{\"title\":\"网罗全球\",\"img\":\"side1.png\",\"url\":\"http://..\"}"
				+ "]}";
		return gson.fromJson(slidesData, SlidesResult.class);
	}

	/**
	 * Yields two groups in data, the first with seven fruit entries and the second with two. gid
	 * values repeat inside the first group, so its entries are not unique by gid. Each entry's
	 * discount object has no matching field in GoodsResult.FruitData and is dropped, and no entry
	 * carries a promotion key.
	 */
	public static GoodsResult getGoodsResult() {
		String goodsData = "{\"success\":1,"
				+ "\"errMsg\":\"状态描述信息\","
				+ "\"data\":["
				+ "{\"type\":\"新鲜速达\","
				+ "\"content\":["
				+ "{\"gid\":\"1\",\"title\":\"红富士苹果\",\"img\":\"apple.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":1,\"img\":\"1and1.png\"}},"
				+ "{\"gid\":\"2\",\"title\":\"红富梨子\",\"img\":\"pear.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":2,\"img\":\"1and2.png\"}},"
				+ "{\"gid\":\"1\",\"title\":\"红富士苹果\",\"img\":\"apple.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":1,\"img\":\"1and1.png\"}},"
				+ "{\"gid\":\"2\",\"title\":\"红富梨子\",\"img\":\"pear.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":2,\"img\":\"1and2.png\"}},"
				+ "{\"gid\":\"2\",\"title\":\"红富梨子\",\"img\":\"pear.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":2,\"img\":\"1and2.png\"}},"
				+ "{\"gid\":\"2\",\"title\":\"红富梨子\",\"img\":\"pear.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":2,\"img\":\"1and2.png\"}},"
				+ "{\"gid\":\"2\",\"title\":\"红富梨子\",\"img\":\"pear.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":2,\"img\":\"1and2.png\"}}"
				+ "]},"
				+ "{\"type\":\"精选专区\","
				+ "\"content\":["
				+ "{\"gid\":\"3\",\"title\":\"苹果\",\"img\":\"apple.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":1,\"img\":\"1and1.png\"}},"
				+ "{\"gid\":\"4\",\"title\":\"梨子\",\"img\":\"pear.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":2,\"img\":\"1and2.png\"}}"
				+ "]}" 
				+ "]}";
		return gson.fromJson(goodsData, GoodsResult.class);
	}

	public static GoodsResult getResult() {
		String goodsData = "";
		return gson.fromJson(goodsData, GoodsResult.class);
	}

	/**
	 * Two cities, with ids 1 and 2.
	 */
	public static CitysResult getCitysResult() {
		String citysData = "{\"success\":1,"
				+ "\"errMsg\":\"状态描述信息\","
				+ "\"data\":["
				+ "{\"id\":1,\"city\":\"北京\"},"
				+ "{\"id\":2,\"city\":\"上海\"}"
				+ "]}";
		return gson.fromJson(citysData, CitysResult.class);
	}
	
	/**
	 * Two location entries with ids 1 and 2; each carries a nested status object and numeric
	 * latitude and longitude.
	 */
	public static LocationsResult getLocationsResult() {
		String locationsData = "{\"success\":1,"
				+ "\"errMsg\":\"状态描述信息\","
				+ "\"data\":["
				+ "{\"id\":1,\"status\":{\"code\":0,\"img\":\"\"},\"city\":\"北京市\",\"district\":\"海淀区\",\"address\":\"中关村提货点\",\"latitude\":123.56,\"longitude\":33.56},"
				+ "{\"id\":2,\"status\":{\"code\":0,\"img\":\"\"},\"city\":\"北京市\",\"district\":\"海淀区\",\"address\":\"北京大学提货点\",\"latitude\":123.56,\"longitude\":33.56}"
				+ "]}";
		return gson.fromJson(locationsData, LocationsResult.class);
	}

	/**
	 * Here data is a single object rather than an array, with an area_shops list holding one
	 * entry.
	 */
	public static LocationDetailResult getLocationDetailResult() {
		String locationDetailData = "{\"success\":1,"
				+ "\"errMsg\":\"状态描述信息\","
				+ "\"data\":{"
				+ "\"id\":1,"
				+ "\"title\":\"北京大学提货点\","
				+ "\"ondate\":\"周一到周日\","
				+ "\"ontime\":\"11:00-21:00\","
				+ "\"address\":\"北京大学\","
				+ "\"tips\":\"请在48小时内取货\","
				+ "\"area_shops\":[{\"name\":\"\",\"id\":\"\"}]"
				+ "}}";
		return gson.fromJson(locationDetailData, LocationDetailResult.class);
	}

	/**
	 * data is an object whose rows array holds two entries. total, pagesize and pagetotal are
	 * absent, so they stay null, 0 and 0. The date and discount keys match no FruitData field and
	 * are skipped.
	 */
	public static GoodsListResult getGoodsListResult() {
		String goodsListData = "{\"success\":1,"
				+ "\"errMsg\":\"状态描述信息\","
				+ "\"data\":{\"rows\":["
				+ "{\"gid\":\"1\",\"title\":\"红富士苹果\",\"img\":\"apple.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"date\":\"2015-02-05\",\"discount\":{\"type\":1,\"img\":\"1and1.png\"}},"
				+ "{\"gid\":\"2\",\"title\":\"陕西苹果\",\"img\":\"pear.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"date\":\"2015-02-06\",\"discount\":{\"type\":2,\"img\":\"1and2.png\"}}"
				+ "]}}";
		return gson.fromJson(goodsListData, GoodsListResult.class);
	}

	/**
	 * price and mprice are JSON numbers going into String fields, and Gson reads them as the text
	 * "18"; promotion type 1 likewise becomes "1". The award_value key matches no field in
	 * DetailResult.Promotion, so award_value_app keeps the empty list from its constructor.
	 * store_nums, absent here, keeps its empty preset.
	 */
	public static DetailResult getDetailResult() {
		String detailData ="{\"success\":1,"
				+"\"errMsg\":\"状态描述信息\","
				+"\"data\":{\"id\":2,"
				+"\"title\":\"草莓\","
				+"\"desc\":\"多快好省\","
				+"\"price\":18,"
				+"\"mprice\":18,"
				+"\"unit\":\"斤\","
				+"\"promotion\":{\"type\":1,\"name\":\"限量\",\"class_name\":\"样式\",\"end_time\":1433088000,"
				+"\"award_value\":\"规则\"},"
				+"\"imgs\":[{\"name\":\"pic1\",\"path\":\"pic1.png\"},{\"name\":\"pic2\",\"path\":\"pic2.png\"}],"
				+"\"descImg\":[\"desc.png\"]"
				+"}}";
		return gson.fromJson(detailData, DetailResult.class);
	}

	/**
	 * Two cart lines, with count 2 and 3.
	 */
	public static CartResult getCartListResult() {
		// In each line, mprice and unit, and the promotion's class_name and award_value, match no
		// field and are skipped. The CartContent totals are absent, so final_sum, sum, count and
		// totalPrice stay 0.
		String cartListData ="{\"success\":1,"
				+"\"errMsg\":\"状态描述信息\","
				+"\"data\":{\"goods\":["
		+"{\"id\":\"1\",\"name\":\"红富士苹果\",\"list_img\":\"apple.png\",\"sell_price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"count\":2,\"promotion\":{\"type\":1,\"name\":\"限量\",\"class_name\":\"样式\",\"end_time\":1433088000,\"award_value\":\"规则\"}},"
		+"{\"id\":\"2\",\"name\":\"红富梨子\",\"list_img\":\"pear.png\",\"sell_price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"count\":3,\"promotion\":{\"type\":1,\"name\":\"限量\",\"class_name\":\"样式\",\"end_time\":1433088000,\"award_value\":\"规则\"}}"
				+"]}}";
		return gson.fromJson(cartListData, CartResult.class);
	}

	/**
	 * data is a plain array of two fruit entries shaped like those in getGoodsResult.
	 */
	public static RecommandResult getRecommandResult(){
		String recommData = "{\"success\":1,\"errMsg\":\"状态描述信息\",\"data\":[{\"gid\":\"1\",\"title\":\"红富士苹果\",\"img\":\"apple.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":1,\"img\":\"1and1.png\"}},"
				+ "{\"gid\":\"2\",\"title\":\"红富梨子\",\"img\":\"pear.png\",\"price\":\"8.00\",\"mprice\":\"18.00\",\"unit\":\"1斤\",\"discount\":{\"type\":2,\"img\":\"1and2.png\"}}"
				+ "]}";
		return  gson.fromJson(recommData, RecommandResult.class);
	}
}
