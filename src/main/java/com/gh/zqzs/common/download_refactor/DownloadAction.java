/*
 * Holds one immutable download request for a game: the package, display name, version suffix, game
 * id, update and auto-download flags, action type, source page name and download status. Instances
 * come from the nested Factory or are rebuilt from a Parcel by DownloadActionCreator. The creator
 * reads fields in exactly the order writeToParcel writes them. All nine fields are set once in the
 * main constructor, and equals, hashCode and toString each cover all nine.
 */
package com.gh.zqzs.common.download_refactor;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;

import he.DefaultConstructorMarker;
import he.Intrinsics;

import w4.MessageHelper;

import app.model2.Game;

public final class DownloadAction implements Parcelable {
    /**
     * Shared entry point for building requests from a game id or a Game. The null argument selects
     * the public marker constructor.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Android's Parcelable mechanism looks this field up by the name CREATOR, so it must stay
     * public, static and named exactly this.
     */
    public static final Parcelable.Creator<DownloadAction> CREATOR = new DownloadActionCreator();
    private final Apk apk;
    private final String showName;
    private final String versionSuffix;
    private final String gameId;
    private final boolean isUpdate;
    private final boolean isAutoDownload;
    private final k4.DownloadActionType action;
    private final String pageName;
    private final String downloadStatus;

    /**
     * Each reference argument is passed to the Intrinsics check together with its own name before
     * the fields are assigned.
     */
    public DownloadAction(Apk apk, String showName, String versionSuffix, String gameId, boolean isUpdate, boolean isAutoDownload, k4.DownloadActionType action, String pageName, String downloadStatus) {
        he.Intrinsics.e(apk, "apk");
        he.Intrinsics.e(showName, "showName");
        he.Intrinsics.e(versionSuffix, "versionSuffix");
        he.Intrinsics.e(gameId, "gameId");
        he.Intrinsics.e(action, "action");
        he.Intrinsics.e(pageName, "pageName");
        he.Intrinsics.e(downloadStatus, "downloadStatus");
        this.apk = apk;
        this.showName = showName;
        this.versionSuffix = versionSuffix;
        this.gameId = gameId;
        this.isUpdate = isUpdate;
        this.isAutoDownload = isAutoDownload;
        this.action = action;
        this.pageName = pageName;
        this.downloadStatus = downloadStatus;
    }

    // Bits set in mask replace the matching arguments with their default values.
    public DownloadAction(Apk apk, String showName, String versionSuffix, String gameId, boolean isUpdate, boolean isAutoDownload, k4.DownloadActionType action, String pageName, String downloadStatus, int mask, DefaultConstructorMarker marker) {
        // Only bits 1, 16, 32, 64, 128 and 256 are tested, so showName, versionSuffix and gameId
        // are always taken from the arguments. For example, mask 432 = 256+128+32+16 gives
        // downloadStatus "no", pageName "", and false for both flags, while apk and action pass
        // through.
        this((mask & 1) != 0 ? new Apk(null, null, null, null, null, null, null, null, null, null, 0L, 0L, null, null, 16383, null) : apk, showName, versionSuffix, gameId, (mask & 16) != 0 ? false : isUpdate, (mask & 32) != 0 ? false : isAutoDownload, (mask & 64) != 0 ? k4.DownloadActionType.download : action, (mask & 128) != 0 ? "" : pageName, (mask & 256) != 0 ? "no" : downloadStatus);
    }

    public final String getDownloadStatus() {
        return this.downloadStatus;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final String getShowName() {
        return this.showName;
    }

    public final String getVersionSuffix() {
        return this.versionSuffix;
    }

    public final boolean isAutoDownload() {
        return this.isAutoDownload;
    }

    public final boolean isUpdate() {
        return this.isUpdate;
    }

    public final k4.DownloadActionType getAction() {
        return this.action;
    }

    public final Apk getApk() {
        return this.apk;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadAction)) return false;
        DownloadAction other = (DownloadAction) o;
        if (!he.Intrinsics.a(this.apk, other.apk)) return false;
        if (!he.Intrinsics.a(this.showName, other.showName)) return false;
        if (!he.Intrinsics.a(this.versionSuffix, other.versionSuffix)) return false;
        if (!he.Intrinsics.a(this.gameId, other.gameId)) return false;
        if (this.isUpdate != other.isUpdate) return false;
        if (this.isAutoDownload != other.isAutoDownload) return false;
        if (this.action != other.action) return false;
        if (!he.Intrinsics.a(this.pageName, other.pageName)) return false;
        if (!he.Intrinsics.a(this.downloadStatus, other.downloadStatus)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The result is a 31-based fold over the same nine fields equals compares, with each
        // boolean counted as 1 or 0. This keeps equal objects giving equal hashes.
        int result = this.apk.hashCode();
        result = 31 * result + this.showName.hashCode();
        result = 31 * result + this.versionSuffix.hashCode();
        result = 31 * result + this.gameId.hashCode();
        result = 31 * result + (this.isUpdate ? 1 : 0);
        result = 31 * result + (this.isAutoDownload ? 1 : 0);
        result = 31 * result + this.action.hashCode();
        result = 31 * result + this.pageName.hashCode();
        result = 31 * result + this.downloadStatus.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DownloadAction(apk=" + this.apk + ", showName=" + this.showName + ", versionSuffix=" + this.versionSuffix + ", gameId=" + this.gameId + ", isUpdate=" + this.isUpdate + ", isAutoDownload=" + this.isAutoDownload + ", action=" + this.action + ", pageName=" + this.pageName + ", downloadStatus=" + this.downloadStatus + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        he.Intrinsics.e(out, "out");
        // The field order here must match the read order in createFromParcel, because Parcel data
        // carries no field names.
        this.apk.writeToParcel(out, flags);
        out.writeString(this.showName);
        out.writeString(this.versionSuffix);
        out.writeString(this.gameId);
        out.writeInt(this.isUpdate ? 1 : 0);
        out.writeInt(this.isAutoDownload ? 1 : 0);
        // The action is stored by its enum constant name, so renaming a constant makes valueOf
        // throw when an older parcel is read.
        out.writeString(this.action.name());
        out.writeString(this.pageName);
        out.writeString(this.downloadStatus);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a minimal request that carries only the game id, inside both the Apk and the
         * request. It has empty name and version strings, and the given action is passed through
         * unchanged.
         */
        public final DownloadAction createForGame(String gameId, k4.DownloadActionType action) {
            he.Intrinsics.e(gameId, "gameId");
            he.Intrinsics.e(action, "action");
            // The message is shown only for the plain download action.
            if (action == k4.DownloadActionType.download) {
                MessageHelper.show("", false, 2, null);
            }
            Apk apk = new Apk(null, null, null, null, null, gameId, null, null, null, null, 0L, 0L, null, null, 16351, null);
            // Mask 432 fills pageName with "", downloadStatus with "no", and both flags with
            // false. The null pageName and downloadStatus passed here are ignored.
            return new DownloadAction(apk, "", "", gameId, false, false, action, null, null, 432, null);
        }

        /**
         * Copies the Game's apk, name, id, flags and status into a request. The wifi flag only
         * chooses between the waitWiFi and download actions.
         */
        public final DownloadAction createFromGame(Game game, boolean wifi, PageTrack pageTrack) {
            he.Intrinsics.e(game, "game");
            Apk apk = game.getApk();
            he.Intrinsics.c(apk);
            String pageName;
            // A null pageTrack and a null page name both end up as the empty string.
            if (pageTrack == null || (pageName = pageTrack.getPageName()) == null) {
                pageName = "";
            }
            String versionSuffix = game.getVersionSuffix();
            // A null version suffix is stored as "" to satisfy the non-null check in the main
            // constructor.
            return new DownloadAction(apk, game.getShowName(), versionSuffix == null ? "" : versionSuffix, game.getId(), game.isUpdate(), game.isAutoDownload(), wifi ? k4.DownloadActionType.waitWiFi : k4.DownloadActionType.download, pageName, game.getDownloadStatus());
        }
    }

    public static final class DownloadActionCreator implements Parcelable.Creator<DownloadAction> {
        @Override
        public DownloadAction createFromParcel(Parcel parcel) {
            he.Intrinsics.e(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads follow the exact sequence
            // of writeToParcel. The two ints are turned back into booleans by testing for
            // non-zero.
            return new DownloadAction(Apk.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, k4.DownloadActionType.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
        }

        @Override
        public DownloadAction[] newArray(int size) {
            return new DownloadAction[size];
        }
    }
}
