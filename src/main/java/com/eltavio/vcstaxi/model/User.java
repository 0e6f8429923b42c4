/*
 * Holds one user's account, group and map-position data as a plain bean that Gson reads and writes
 * by the JSON keys in its annotations and that Java serialization can also carry. Callers either
 * build it with the seven-argument constructor or start empty and fill it through setters.
 */
package com.eltavio.vcstaxi.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * Gson matches JSON keys to these annotation strings, so renaming a Java field keeps the wire
     * format, but editing an annotation string changes it.
     */
    @SerializedName("UserID")
    private int UserID;
    @SerializedName("GroupID")
    private String GroupID;
    @SerializedName("UserName")
    private String UserName;
    @SerializedName("Email")
    private String Email;
    @SerializedName("FullName")
    private String FullName;
    @SerializedName("GroupName")
    private String GroupName;
    @SerializedName("UserType")
    private int UserType;
    @SerializedName("Password")
    private String Password;
    /**
     * Lat, Lng and Zoom are set only by setters or deserialization, so they stay 0.0, 0.0 and 0
     * otherwise.
     */
    @SerializedName("Lat")
    private double Lat;
    @SerializedName("Lng")
    private double Lng;
    @SerializedName("Zoom")
    private int Zoom;
    @SerializedName("Type")
    private int Type;

    /**
     * Fills seven fields; Email stays null and Lat, Lng, Zoom and Type keep their zero defaults.
     */
    public User(int userID, String groupID, String groupName, int userType, String fullName, String username, String password) {
        this.UserID = userID;
        this.GroupID = groupID;
        this.GroupName = groupName;
        this.UserType = userType;
        this.FullName = fullName;
        this.UserName = username;
        this.Password = password;
    }

    /**
     * Gives an empty instance for setters or for Gson to populate.
     */
    public User()
    {

    }
    public String toString()
    {
        // Joins seven fields with slashes, e.g. (5, "G1", "Staff", 2, "Full", "user", "pw") gives
        // "5/G1/Staff/2/Full/user/pw"; a null string prints as "null".
        return UserID  + "/"
                + GroupID  + "/"
                + GroupName  + "/"
                + UserType  + "/"
                + FullName  + "/"
                + UserName  + "/"
                + Password ;
    }
    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public int getZoom() {
        return Zoom;
    }

    public void setZoom(int zoom) {
        Zoom = zoom;
    }

    /**
     * Type is its own field, read from the "Type" key, separate from UserType.
     */
    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
