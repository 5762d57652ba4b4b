/*
 * Holds one popup as read from JSON through Gson and carries it between Android components as a
 * Parcelable. Each JSON key maps to one public field by its @SerializedName. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order, with booleans
 * stored as single bytes. PopupDialogFragment puts an instance into its arguments and reads it
 * back through CREATOR.
 */
package app.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PopupModel implements Parcelable {
    @SerializedName("image")
    public String imageUrl;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("skippable")
    public boolean skippable;
    @SerializedName("title")
    public String title;
    @SerializedName("show_after")
    public int showAfter;
    @SerializedName("user_type")
    public String userType;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("contents")
    public String contents;
    @SerializedName("name")
    public String name;
    @SerializedName("links")
    public String links;
    /**
     * The JSON key is "id". PopupDialogFragment turns this value into a string to use as its
     * preferences key, so id 42 is stored under "42".
     */
    @SerializedName("id")
    public int popupId;
    /**
     * This is in seconds. PopupDialogFragment counts down (showingTime + 1) * 1000 milliseconds
     * before it closes the popup on its own.
     */
    @SerializedName("showing_time")
    public int showingTime;
    @SerializedName("status")
    public String status;
    /**
     * PopupDialogFragment compares this with "one-time" using equals, so a null value throws
     * there.
     */
    @SerializedName("visibility_type")
    public String visibilityType;
    /**
     * This is in seconds. It is multiplied by 1000 to delay showing the skip button, and it is
     * only used when skippable is true.
     */
    @SerializedName("skip_after")
    public int skipAfter;
    @SerializedName("is_notice")
    public boolean isNotice;

    /**
     * Gson and other code can build an empty instance here and fill in the fields afterwards.
     */
    public PopupModel() {

    }

    /**
     * The reads must follow writeToParcel exactly. If two fields swap places, every later field
     * gets the wrong data.
     */
    public PopupModel(Parcel in) {
        imageUrl = in.readString();
        createdAt = in.readString();
        // The boolean was written as the byte 1 or 0. Any non-zero byte reads back as true.
        skippable = in.readByte() != 0;
        title = in.readString();
        showAfter = in.readInt();
        userType = in.readString();
        updatedAt = in.readString();
        contents = in.readString();
        name = in.readString();
        links = in.readString();
        popupId = in.readInt();
        showingTime = in.readInt();
        status = in.readString();
        visibilityType = in.readString();
        skipAfter = in.readInt();
        isNotice = in.readByte() != 0;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getShowAfter() {
        return showAfter;
    }

    public int getShowingTime() {
        return showingTime;
    }

    public int getSkipAfter() {
        return skipAfter;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isNotice() {
        return isNotice;
    }

    public boolean isSkippable() {
        return skippable;
    }

    /**
     * Android calls this when getParcelable rebuilds a PopupModel, for example from the dialog's
     * arguments after the system recreates it.
     */
    public static final Creator<PopupModel> CREATOR = new Creator<PopupModel>() {
        @Override
        public PopupModel createFromParcel(Parcel in) {
            return new PopupModel(in);
        }

        @Override
        public PopupModel[] newArray(int size) {
            return new PopupModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(imageUrl);
        parcel.writeString(createdAt);
        parcel.writeByte((byte) (skippable ? 1 : 0));
        parcel.writeString(title);
        parcel.writeInt(showAfter);
        parcel.writeString(userType);
        parcel.writeString(updatedAt);
        parcel.writeString(contents);
        parcel.writeString(name);
        parcel.writeString(links);
        parcel.writeInt(popupId);
        parcel.writeInt(showingTime);
        parcel.writeString(status);
        parcel.writeString(visibilityType);
        parcel.writeInt(skipAfter);
        parcel.writeByte((byte) (isNotice ? 1 : 0));
    }
}
