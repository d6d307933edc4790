/*
 * Plain name-and-age bean with getters and setters, which Gson maps to and from the JSON fields
 * name and age.
 */
package com.fennerix.fruitmarket.model;

/**
 * Gson 序列化测试用
 */
public class GsonTestModel {

    private String name;
    private int age;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
