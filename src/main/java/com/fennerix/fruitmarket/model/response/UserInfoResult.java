/*
 * Holds a user profile in a UserData created up front, whose address list starts empty and holds
 * Address entries.
 */
package com.fennerix.fruitmarket.model.response;

import com.fennerix.fruitmarket.model.ResponseResult;

import java.util.ArrayList;
import java.util.List;

public class UserInfoResult extends ResponseResult {
	public UserData data = new UserData();
	
	public static class UserData {
		public String uid;
		/** 姓名 */
		public String trueName;
		/** 头像 */
		public String headPic;
		/** 昵称 */
		public String userName;
		public String sex;
		public String birth;
		public String major;
		public String email;
		public String city;
		public String tel;
		public List<Address> address = new ArrayList<UserInfoResult.Address>();
		public String interest;
		public String location;
		public String school;
	}
	
	/**
	 * The fields are private and the class declares no accessors, so outside UserInfoResult they
	 * can only be reached by reflection.
	 */
	public static class Address {
		private String name;
		private String area;
		private String mobile;
		private String telphone;
		private String province;
		private String city;
		private String address;
	}
}
