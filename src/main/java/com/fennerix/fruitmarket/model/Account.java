/*
 * Holds the current user's name and phone, which can only be written through its setters.
 */
package com.fennerix.fruitmarket.model;

/**
 * 当前用户
 */
public class Account {

    private String userName;
    private String tel;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
