/*
 * Inflates or binds the settings screen and holds its root ScrollView plus its rows, switches,
 * radio buttons, labels and icons, each as a final field. Both inflate methods lead to bind(),
 * which looks up each child by id in a fixed order. If all are found, bind() passes them to the
 * private constructor; otherwise it throws for the first absent one. Several fields carry names
 * that differ from their ids, so the lookup in bind(), not the field name, tells which view a
 * field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.R;

public final class SettingBinding {
  /**
   * Kept private; getRoot() returns it, and bind() obtains it by casting the view it was given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Five SwitchCompat fields are held: this one, autoDownloadWifiSwitch, autoInstallSwitch,
   * networkSwitch and personaliseSwitch; each is looked up on its own and none depends on another
   * here.
   */
  @NonNull
  public final SwitchCompat autoDeleteSwitch;

  @NonNull
  public final SwitchCompat autoDownloadWifiSwitch;

  @NonNull
  public final SwitchCompat autoInstallSwitch;

  /**
   * cacheSize and downloadSize are TextViews; this class only holds them and sets no text.
   */
  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img4;

  /**
   * The item fields from itemAbout through itemVideoAutoWifi are each bound from item_ plus the
   * snake-case rest of the field name, except itemAutoDownloadWifi and itemClearDownloadDirectory,
   * whose ids are noted in bind().
   */
  @NonNull
  public final RelativeLayout itemAbout;

  @NonNull
  public final RelativeLayout itemAutoClearApk;

  @NonNull
  public final RelativeLayout itemAutoDownloadWifi;

  @NonNull
  public final RelativeLayout itemAutoInstall;

  @NonNull
  public final RelativeLayout itemCheckUpdate;

  @NonNull
  public final RelativeLayout itemClearCache;

  @NonNull
  public final RelativeLayout itemClearDownloadDirectory;

  @NonNull
  public final RelativeLayout itemDownloadNetworkHint;

  @NonNull
  public final RelativeLayout itemMessageNotify;

  @NonNull
  public final RelativeLayout itemNetworkDiagnosis;

  /**
   * The only item field typed ConstraintLayout; the other item fields are RelativeLayout, so code
   * that handles all rows alike must use a common supertype such as ViewGroup.
   */
  @NonNull
  public final ConstraintLayout itemPersonalise;

  @NonNull
  public final RelativeLayout itemProtocol;

  @NonNull
  public final RelativeLayout itemSecret;

  @NonNull
  public final RelativeLayout itemVideoAutoOff;

  @NonNull
  public final RelativeLayout itemVideoAutoOn;

  @NonNull
  public final RelativeLayout itemVideoAutoWifi;

  @NonNull
  public final ImageView ivAccountSecretArrow;

  @NonNull
  public final ImageView ivMessageNotifyArrow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SwitchCompat networkSwitch;

  @NonNull
  public final SwitchCompat personaliseSwitch;

  @NonNull
  public final TextView personaliseTitle;

  @NonNull
  public final RelativeLayout rlAccountSecret;

  @NonNull
  public final TextView tvAccountSecretLabel;

  @NonNull
  public final TextView tvGotoLogin;

  @NonNull
  public final TextView tvMessageNotifyGotoLogin;

  @NonNull
  public final TextView tvVersion;

  /**
   * The three RadioButton fields are held separately; nothing in this class ties their checked
   * states together.
   */
  @NonNull
  public final RadioButton videoAutoOffRadio;

  @NonNull
  public final RadioButton videoAutoOnRadio;

  @NonNull
  public final RadioButton videoAutoWifiRadio;

  /**
   * Typed as plain View, so bind() accepts any view class under this id.
   */
  @NonNull
  public final View viewAccountSecretRedPoint;

  /**
   * Private and called only from bind(), which checks each argument for null first; the argument
   * list must stay in the same order as the call in bind(), since many neighbours share a type and
   * a swap would still compile.
   */
  private SettingBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat autoDeleteSwitch,
      @NonNull SwitchCompat autoDownloadWifiSwitch, @NonNull SwitchCompat autoInstallSwitch,
      @NonNull TextView cacheSize, @NonNull TextView downloadSize, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img4, @NonNull RelativeLayout itemAbout,
      @NonNull RelativeLayout itemAutoClearApk, @NonNull RelativeLayout itemAutoDownloadWifi,
      @NonNull RelativeLayout itemAutoInstall, @NonNull RelativeLayout itemCheckUpdate,
      @NonNull RelativeLayout itemClearCache, @NonNull RelativeLayout itemClearDownloadDirectory,
      @NonNull RelativeLayout itemDownloadNetworkHint, @NonNull RelativeLayout itemMessageNotify,
      @NonNull RelativeLayout itemNetworkDiagnosis, @NonNull ConstraintLayout itemPersonalise,
      @NonNull RelativeLayout itemProtocol, @NonNull RelativeLayout itemSecret,
      @NonNull RelativeLayout itemVideoAutoOff, @NonNull RelativeLayout itemVideoAutoOn,
      @NonNull RelativeLayout itemVideoAutoWifi, @NonNull ImageView ivAccountSecretArrow,
      @NonNull ImageView ivMessageNotifyArrow, @NonNull LinearLayout llContainer,
      @NonNull SwitchCompat networkSwitch, @NonNull SwitchCompat personaliseSwitch,
      @NonNull TextView personaliseTitle, @NonNull RelativeLayout rlAccountSecret,
      @NonNull TextView tvAccountSecretLabel, @NonNull TextView tvGotoLogin,
      @NonNull TextView tvMessageNotifyGotoLogin, @NonNull TextView tvVersion,
      @NonNull RadioButton videoAutoOffRadio, @NonNull RadioButton videoAutoOnRadio,
      @NonNull RadioButton videoAutoWifiRadio, @NonNull View viewAccountSecretRedPoint) {
    // Plain assignments with no checks; non-null values rely on bind() having verified each one.
    this.rootView = rootView;
    this.autoDeleteSwitch = autoDeleteSwitch;
    this.autoDownloadWifiSwitch = autoDownloadWifiSwitch;
    this.autoInstallSwitch = autoInstallSwitch;
    this.cacheSize = cacheSize;
    this.downloadSize = downloadSize;
    this.img1 = img1;
    this.img2 = img2;
    this.img4 = img4;
    this.itemAbout = itemAbout;
    this.itemAutoClearApk = itemAutoClearApk;
    this.itemAutoDownloadWifi = itemAutoDownloadWifi;
    this.itemAutoInstall = itemAutoInstall;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemClearCache = itemClearCache;
    this.itemClearDownloadDirectory = itemClearDownloadDirectory;
    this.itemDownloadNetworkHint = itemDownloadNetworkHint;
    this.itemMessageNotify = itemMessageNotify;
    this.itemNetworkDiagnosis = itemNetworkDiagnosis;
    this.itemPersonalise = itemPersonalise;
    this.itemProtocol = itemProtocol;
    this.itemSecret = itemSecret;
    this.itemVideoAutoOff = itemVideoAutoOff;
    this.itemVideoAutoOn = itemVideoAutoOn;
    this.itemVideoAutoWifi = itemVideoAutoWifi;
    this.ivAccountSecretArrow = ivAccountSecretArrow;
    this.ivMessageNotifyArrow = ivMessageNotifyArrow;
    this.llContainer = llContainer;
    this.networkSwitch = networkSwitch;
    this.personaliseSwitch = personaliseSwitch;
    this.personaliseTitle = personaliseTitle;
    this.rlAccountSecret = rlAccountSecret;
    this.tvAccountSecretLabel = tvAccountSecretLabel;
    this.tvGotoLogin = tvGotoLogin;
    this.tvMessageNotifyGotoLogin = tvMessageNotifyGotoLogin;
    this.tvVersion = tvVersion;
    this.videoAutoOffRadio = videoAutoOffRadio;
    this.videoAutoOnRadio = videoAutoOnRadio;
    this.videoAutoWifiRadio = videoAutoWifiRadio;
    this.viewAccountSecretRedPoint = viewAccountSecretRedPoint;
  }

  /**
   * Returns the ScrollView that bind() received, which is the inflated layout root when the
   * binding came from inflate().
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes attachToRoot false so the returned view is the layout root rather than parent;
    // attaching, when asked for, is done by addView afterwards.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks to the code after this block with id still set to the id just
    // searched, which is why each assignment to id comes before its lookup; for example, if every
    // view through img4 is found but item_about is missing, the error names item_about even if
    // later ids such as tv_version are missing too.
    missingId: {
      id = R.id.auto_delete_switch;
      // Each cast assumes the view under that id has the declared type; a view of another type
      // throws ClassCastException here rather than reaching the missing-view message.
      SwitchCompat autoDeleteSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteSwitch == null) {
        break missingId;
      }

      // Field name and id differ here: autoDownloadWifiSwitch comes from
      // auto_download_on_wifi_after_launch.
      id = R.id.auto_download_on_wifi_after_launch;
      SwitchCompat autoDownloadWifiSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoDownloadWifiSwitch == null) {
        break missingId;
      }

      id = R.id.auto_install_switch;
      SwitchCompat autoInstallSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoInstallSwitch == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSize = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      // The id is dowload_size, so searching the layout for download_size will not find the view
      // behind downloadSize.
      id = R.id.dowload_size;
      TextView downloadSize = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.item_about;
      RelativeLayout itemAbout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_auto_clear_apk;
      RelativeLayout itemAutoClearApk = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemAutoClearApk == null) {
        break missingId;
      }

      // itemAutoDownloadWifi is bound from item_auto_download_on_wifi_after_launch, not from a
      // name built from the field.
      id = R.id.item_auto_download_on_wifi_after_launch;
      RelativeLayout itemAutoDownloadWifi = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemAutoDownloadWifi == null) {
        break missingId;
      }

      id = R.id.item_auto_install;
      RelativeLayout itemAutoInstall = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemAutoInstall == null) {
        break missingId;
      }

      id = R.id.item_check_update;
      RelativeLayout itemCheckUpdate = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUpdate == null) {
        break missingId;
      }

      id = R.id.item_clear_cache;
      RelativeLayout itemClearCache = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      // The entry name item_clear_downloadDirectory mixes underscores and camel case, unlike the
      // other item ids.
      id = R.id.item_clear_downloadDirectory;
      RelativeLayout itemClearDownloadDirectory = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemClearDownloadDirectory == null) {
        break missingId;
      }

      id = R.id.item_download_network_hint;
      RelativeLayout itemDownloadNetworkHint = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadNetworkHint == null) {
        break missingId;
      }

      id = R.id.item_message_notify;
      RelativeLayout itemMessageNotify = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemMessageNotify == null) {
        break missingId;
      }

      id = R.id.item_network_diagnosis;
      RelativeLayout itemNetworkDiagnosis = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemNetworkDiagnosis == null) {
        break missingId;
      }

      id = R.id.item_personalise;
      // A ConstraintLayout is required here; a RelativeLayout under item_personalise would fail
      // this cast.
      ConstraintLayout itemPersonalise = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalise == null) {
        break missingId;
      }

      id = R.id.item_protocol;
      RelativeLayout itemProtocol = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemProtocol == null) {
        break missingId;
      }

      id = R.id.item_secret;
      RelativeLayout itemSecret = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemSecret == null) {
        break missingId;
      }

      id = R.id.item_video_auto_off;
      RelativeLayout itemVideoAutoOff = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemVideoAutoOff == null) {
        break missingId;
      }

      id = R.id.item_video_auto_on;
      RelativeLayout itemVideoAutoOn = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemVideoAutoOn == null) {
        break missingId;
      }

      id = R.id.item_video_auto_wifi;
      RelativeLayout itemVideoAutoWifi = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemVideoAutoWifi == null) {
        break missingId;
      }

      id = R.id.iv_account_secret_arrow;
      ImageView ivAccountSecretArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSecretArrow == null) {
        break missingId;
      }

      // ivMessageNotifyArrow is bound from iv_message_notify_account_secret_arrow, while
      // ivAccountSecretArrow above has its own id, iv_account_secret_arrow.
      id = R.id.iv_message_notify_account_secret_arrow;
      ImageView ivMessageNotifyArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMessageNotifyArrow == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.network_switch;
      SwitchCompat networkSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (networkSwitch == null) {
        break missingId;
      }

      id = R.id.personalise_switch;
      SwitchCompat personaliseSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (personaliseSwitch == null) {
        break missingId;
      }

      id = R.id.personalise_title;
      TextView personaliseTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (personaliseTitle == null) {
        break missingId;
      }

      id = R.id.rl_account_secret;
      RelativeLayout rlAccountSecret = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSecret == null) {
        break missingId;
      }

      id = R.id.tv_account_secret_label;
      TextView tvAccountSecretLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecretLabel == null) {
        break missingId;
      }

      id = R.id.tv_goto_login;
      TextView tvGotoLogin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGotoLogin == null) {
        break missingId;
      }

      id = R.id.tv_message_notify_goto_login;
      TextView tvMessageNotifyGotoLogin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNotifyGotoLogin == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.video_auto_off_radio;
      RadioButton videoAutoOffRadio = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoAutoOffRadio == null) {
        break missingId;
      }

      id = R.id.video_auto_on_radio;
      RadioButton videoAutoOnRadio = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoAutoOnRadio == null) {
        break missingId;
      }

      id = R.id.video_auto_wifi_radio;
      RadioButton videoAutoWifiRadio = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (videoAutoWifiRadio == null) {
        break missingId;
      }

      id = R.id.view_account_secret_red_point;
      // This lookup has no cast, so only absence is checked.
      View viewAccountSecretRedPoint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewAccountSecretRedPoint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView to ScrollView here means a root
      // of another type fails with ClassCastException only after all children were found.
      return new SettingBinding((ScrollView) rootView, autoDeleteSwitch, autoDownloadWifiSwitch,
          autoInstallSwitch, cacheSize, downloadSize, img1, img2, img4, itemAbout,
          itemAutoClearApk, itemAutoDownloadWifi, itemAutoInstall, itemCheckUpdate, itemClearCache,
          itemClearDownloadDirectory, itemDownloadNetworkHint, itemMessageNotify,
          itemNetworkDiagnosis, itemPersonalise, itemProtocol, itemSecret, itemVideoAutoOff,
          itemVideoAutoOn, itemVideoAutoWifi, ivAccountSecretArrow, ivMessageNotifyArrow,
          llContainer, networkSwitch, personaliseSwitch, personaliseTitle, rlAccountSecret,
          tvAccountSecretLabel, tvGotoLogin, tvMessageNotifyGotoLogin, tvVersion, videoAutoOffRadio,
          videoAutoOnRadio, videoAutoWifiRadio, viewAccountSecretRedPoint);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the
    // package:type/entry form, so the message ends with id/ and the entry name, for example
    // id/item_about.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view surfaces as that type, not as a resource
    // or cast error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
