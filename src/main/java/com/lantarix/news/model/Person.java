/*
 * Represents a contact card in an interview people library. It is read from JSON and can be edited
 * through setters for every field except id and update time. equals compares every field, so an
 * edited copy differs from the server copy, while hashCode uses only some of them.
 */
package com.lantarix.news.model;

import com.google.gson.annotations.SerializedName;
import com.lantarix.news.util.DeviceUtils;

import java.util.Objects;

/**
 * 采访人物库中的人物 (名片)
 */
public class Person {

    private String id;
    private String name;
    private String company;
    private String job;
    private String mobile;
    private String email;
    private String city;
    private String remark;
    @SerializedName("card_image")
    private String cardImage;
    // 秒
    @SerializedName("update_time")
    private long updateTime;

    public String getId() {
        return id;
    }

    public long getIdLong() {
        // Converts the string id through DeviceUtils.parseLong; what a non-numeric id yields
        // depends on that helper.
        return DeviceUtils.parseLong(id);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Person person = (Person) o;
        // Includes updateTime, so the same person re-saved on the server compares unequal to an
        // older copy.
        return updateTime == person.updateTime && Objects.equals(id, person.id)
                && Objects.equals(name, person.name) && Objects.equals(company, person.company)
                && Objects.equals(job, person.job) && Objects.equals(mobile, person.mobile)
                && Objects.equals(email, person.email) && Objects.equals(city, person.city)
                && Objects.equals(remark, person.remark) && Objects.equals(cardImage, person.cardImage);
    }

    @Override
    public int hashCode() {
        // Hashes id, name, company, job and mobile, a subset of the fields in equals, so equal
        // people always share a hash. Editing any of those five changes the hash, which matters if
        // a Person sits in a hash-based collection while it is edited.
        return Objects.hash(id, name, company, job, mobile);
    }
}
