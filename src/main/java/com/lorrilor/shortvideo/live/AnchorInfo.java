/*
 * Holds a live anchor's user id, name, stream URL and avatar, and can be written to and rebuilt
 * from an Android Parcel so it can be passed between components.
 */
package com.lorrilor.shortvideo.live;

import android.os.Parcel;
import android.os.Parcelable;

public class AnchorInfo implements Parcelable {

    public String userID;
    public String userName;
    public String accelerateURL;
    public String userAvatar;

    public AnchorInfo() {

    }

    /**
     * The argument order puts the avatar before the stream URL, unlike the field and parcel order.
     */
    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them: id, name, stream URL,
     * avatar. Changing one order without the other would put values into the wrong fields.
     */
    protected AnchorInfo(Parcel in) {
        userID = in.readString();
        userName = in.readString();
        accelerateURL = in.readString();
        userAvatar = in.readString();
    }

    public static final Creator<AnchorInfo> CREATOR = new Creator<AnchorInfo>() {
        @Override
        public AnchorInfo createFromParcel(Parcel in) {
            return new AnchorInfo(in);
        }

        @Override
        public AnchorInfo[] newArray(int size) {
            return new AnchorInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userID);
        parcel.writeString(userName);
        parcel.writeString(accelerateURL);
        parcel.writeString(userAvatar);
    }

    /**
     * The hash uses userID alone, so two anchors with the same id hash alike whatever their other
     * fields hold.
     */
    @Override
    public int hashCode() {
        return this.userID.hashCode();
    }

    @Override
    public String toString() {
        return "AnchorInfo{" +
                "userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", accelerateURL='" + accelerateURL + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
