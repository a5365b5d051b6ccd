/*
 * Hosts a horizontally scrollable piano keyboard screen that can also record audio and switch
 * instruments. setView binds the views, setData loads an interstitial ad, sets up the recorder and
 * scrolls the keyboard once it has been laid out, and setClick wires the buttons. The click
 * handlers, selectMusicalInstrument and onDestroy share three pieces of state: the page index, the
 * fixed/scroll mode, and the recording state, which is read from imgOpen's visibility. When a
 * non-VIP user is sent to VipActivity first, the isBackAudio and isBackMusicalInstrument flags
 * carry the pending action to onResume. onResume runs it only if the application-wide isOne flag
 * was set in the meantime.
 */
package com.zalvito.yiqitan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.anythink.core.api.AdError;
import com.zalvito.yiqitan.QYApplication;
import com.zalvito.yiqitan.R;
import com.zalvito.yiqitan.dialog.RightSlidePopup;
import com.zalvito.yiqitan.keyBorad.Key;
import com.zalvito.yiqitan.keyBorad.PianoKeyBoard;
import com.zalvito.yiqitan.model.AudioData;
import com.zalvito.yiqitan.model.MusicalInstrumentData;
import com.zalvito.yiqitan.sound.SoundPlayUtils;
import com.zalvito.yiqitan.util.AudioManager;
import com.zalvito.yiqitan.view.InterceptingHorizontalScrollView;
import com.hfd.common.CApplication;
import com.hfd.common.activity.VipActivity;
import com.hfd.common.ad.myinterface.IntersititialAdListener;
import com.hfd.common.ad.util.InterstitialAdUtil;
import com.hfd.common.base.BaseActivity;
import com.hfd.common.dialog.TopDialogUtil;
import com.hfd.common.myinterface.PublicEditInterface;
import com.hfd.common.util.ToastUtil;
import com.hfd.common.view.dialog.PublicEditDialog;

public class PianoActivity extends BaseActivity {
    /**
     * 键盘
     */
    private PianoKeyBoard keyBoard;

    /**
     * imgOpen visible with imgClose gone marks a recording in progress. The sound button,
     * startAudio and onDestroy all read or flip this pair instead of keeping a separate flag.
     */
    private ImageView imgOpen, imgClose;

    private InterceptingHorizontalScrollView hsvContent;

    private LinearLayout llOther, llMusicalInstrument, llSwitch;
    private TextView tvMusicalInstrument, tvSwitch;
    private ImageView imgSwitch1, imgSwitch2, imgMusicalInstrument;

    /**
     * 0 means the scroll view does not intercept touches and 1 means it does. llSwitch toggles it,
     * and it is forced back to 0 for instruments whose type is not 1.
     */
    private int switchType = 0;

    /**
     * Created in setData with the recordings folder. prepareAudio starts a recording and release
     * stops it, and the listener reports readiness and the finished file's path.
     */
    private AudioManager audioManager;

    /**
     * Page index for the left/right buttons, one past the page shown (0 is the very start). A
     * page's scroll offset is whiteKeyWidth * (page * 7 + 5), so page 2 starts 19 white keys in.
     */
    private int scrollPosition = 2;

    private int musicalInstrumentType;


    /**
     * Last instrument picked in MusicalInstrumentActivity, kept so that onResume can apply it
     * after a detour through VipActivity.
     */
    private MusicalInstrumentData musicalInstrumentData;

    /**
     * Set before opening VipActivity from the sound button. onResume clears it and starts
     * recording only if isOne was set meanwhile.
     */
    private boolean isBackAudio = false;

    /**
     * Set before opening VipActivity for a VIP instrument. onResume clears it and applies
     * musicalInstrumentData only if isOne was set meanwhile.
     */
    private boolean isBackMusicalInstrument = false;

    @Override
    protected void setView() {
        setBack();
        keyBoard = fvbi(R.id.keyboard);
        imgOpen = fvbi(R.id.img_open);
        imgClose = fvbi(R.id.img_close);
        llSwitch = fvbi(R.id.ll_switch);
        tvSwitch = fvbi(R.id.tv_switch);
        imgSwitch1 = fvbi(R.id.img_switch_1);
        imgSwitch2 = fvbi(R.id.img_switch_2);
        hsvContent = fvbi(R.id.hsv_content);
        llMusicalInstrument = fvbi(R.id.ll_select_musical_instrument);
        tvMusicalInstrument = fvbi(R.id.tv_select_musical_instrument);
        imgMusicalInstrument = fvbi(R.id.img_select_musical_instrument);
        llOther = fvbi(R.id.ll_other);
    }

    @Override
    protected void setData() {
        // Loads an interstitial ad on entry and shows it as soon as it loads. Close and load
        // failure are ignored, so the screen works either way.
        InterstitialAdUtil.getInstance().loadAd(PianoActivity.this, "插屏2", new IntersititialAdListener() {
            @Override
            public void adLoaded() {
                InterstitialAdUtil.getInstance().showAd();
            }

            @Override
            public void adClose() {

            }

            @Override
            public void adLoadFail(AdError adError) {

            }
        });
        // Initialised with this activity; onDestroy pairs this call with unLoadAll.
        SoundPlayUtils.init(this);
        // Hardware volume keys adjust the music stream while this screen is in front.
        this.setVolumeControlStream(android.media.AudioManager.STREAM_MUSIC);
        // Recordings go to a folder under the external storage root, which needs the storage
        // permissions that the sound button asks for.
        String path = Environment.getExternalStorageDirectory() + "/recorder_audios";
        audioManager = new AudioManager(path);
        audioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
            @Override
            public void wellPrepared() {
                ToastUtil.showShortToast("开始录音");
            }

            @Override
            public void stopAudio(String path) {
                // When a recording stops, the user is asked for a name and a record of name and
                // path is stored. Cancelling stores no record.
                new PublicEditDialog(mContext, "录音", new PublicEditInterface() {
                    @Override
                    public void enter(String name) {
                        // If save() returns false, no message is shown.
                        if (new AudioData(name, path).save()) {
                            ToastUtil.showShortToast("保存成功");
                        }
                    }

                    @Override
                    public void cancle() {

                    }
                }).show();
            }
        });
        // The white key width is only known after layout, so the first scroll waits for a global
        // layout pass.
        keyBoard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so that later layout passes do not keep resetting the scroll
                // position.
                keyBoard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With scrollPosition 2 this is 2*7+5 = 19 white-key widths. The index then
                // becomes 3, one past the page shown.
                int firstKeyPosition = (int) (keyBoard.getWhiteKeyWidth() * (scrollPosition * 7 + 5));
                scrollPosition++;
                hsvContent.scrollTo(firstKeyPosition, 0);
            }
        });
    }

    @Override
    protected void setClick() {
        // Opens the side popup and requests an interstitial at the same time, so the ad appears
        // over the popup if it loads.
        fvbi(R.id.img_to_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdUtil.getInstance().loadAd(PianoActivity.this, "插屏2", new IntersititialAdListener() {
                    @Override
                    public void adLoaded() {
                        InterstitialAdUtil.getInstance().showAd();
                    }

                    @Override
                    public void adClose() {
                    }

                    @Override
                    public void adLoadFail(AdError adError) {
                    }
                });
                new RightSlidePopup(mContext).show();
            }
        });
        llMusicalInstrument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10001 is matched in onActivityResult to read the chosen instrument.
                toClass(MusicalInstrumentActivity.class, 10001);
            }
        });
        fvbi(R.id.ll_audio_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(AudioListActivity.class);
            }
        });
        fvbi(R.id.btn_contact_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toClass(PianoListActivity.class);
            }
        });
        fvbi(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging applies only to instrument type 1. Other types keep the fixed page set in
                // selectMusicalInstrument.
                if (QYApplication.getInstance().musicalInstrumentType != 1)
                    return;
                // Left decrements first, then scrolls to the page before the index, as right leaves
                // the index one past the page shown. From 1 it goes to 0, the very start (the
                // negative offset clamps to 0).
                switch (scrollPosition) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        scrollPosition--;
                        int firstKeyPosition = (int) (keyBoard.getWhiteKeyWidth() * ((scrollPosition - 1) * 7 + 5));
                        hsvContent.scrollTo(firstKeyPosition, 0);
                        break;
                    // At 0 the view is already at the very start; this only re-asserts it.
                    case 0:
                        hsvContent.scrollTo(0, 0);
                        break;
                    // Index 6 is reached by pressing right from 5. Going back sets 5 and lands on
                    // 4*7+5 = 33 white keys.
                    case 6:
                        scrollPosition = 5;
                        firstKeyPosition = (int) (keyBoard.getWhiteKeyWidth() * ((scrollPosition - 1) * 7 + 5));
                        hsvContent.scrollTo(firstKeyPosition, 0);
                        break;
                }
            }
        });
        fvbi(R.id.btn_rihgt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QYApplication.getInstance().musicalInstrumentType != 1)
                    return;
                // Right scrolls to the page at the current index and then increments it, so the
                // index stays one past the page shown. From 0 it scrolls 5 widths and the index
                // becomes 1; from 5 it scrolls 40 widths and the index becomes 6. At 6 no case
                // matches, so the right end stops there.
                switch (scrollPosition) {
                    case 0:
                        int firstKeyPosition = (int) (keyBoard.getWhiteKeyWidth() * 5);
                        scrollPosition++;
                        hsvContent.scrollTo(firstKeyPosition, 0);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        firstKeyPosition = (int) (keyBoard.getWhiteKeyWidth() * (scrollPosition * 7 + 5));
                        scrollPosition++;
                        hsvContent.scrollTo(firstKeyPosition, 0);
                        break;
                }
            }
        });
        llSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QYApplication.getInstance().musicalInstrumentType != 1)
                    return;
                // The first toggle sets the application-wide flag and requests an ad. Later
                // toggles skip the ad while the flag stays true.
                if (!QYApplication.getInstance().isUseScroll) {
                    QYApplication.getInstance().isUseScroll = true;
                    InterstitialAdUtil.getInstance().loadAd(PianoActivity.this, "插屏2", new IntersititialAdListener() {
                        @Override
                        public void adLoaded() {
                            InterstitialAdUtil.getInstance().showAd();
                        }

                        @Override
                        public void adClose() {
                        }

                        @Override
                        public void adLoadFail(AdError adError) {
                        }
                    });
                }
                // Going from mode 0 to 1 turns touch interception on, sets the scroll label and
                // swaps the two switch images. The else branch is the exact reverse.
                if (switchType == 0) {
                    switchType = 1;
                    tvSwitch.setText("滚动");
                    hsvContent.setOnInterceptTouchEvent(true);
                    imgSwitch1.setImageResource(R.mipmap.icon_switch_check_bg);
                    imgSwitch2.setImageResource(R.mipmap.icon_switch_normal_bg);
                } else {
                    switchType = 0;
                    tvSwitch.setText("固定");
                    hsvContent.setOnInterceptTouchEvent(false);
                    imgSwitch1.setImageResource(R.mipmap.icon_switch_normal_bg);
                    imgSwitch2.setImageResource(R.mipmap.icon_switch_check_bg);
                }
            }
        });
        fvbi(R.id.ll_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three permissions must be granted. Otherwise an explanation dialog leads to
                // the request, and the user must tap again after granting, because nothing starts
                // recording when the result arrives.
                if (!checkRecordAudioPermission()) {
                    new AlertDialog.Builder(mContext)
                            .setIcon(com.hfd.common.R.mipmap.icon_logo_bg)
                            .setTitle("提示")
                            .setMessage("此功能需要录音、媒体文件存储的权限是否同意(收集弹奏声音)注：此功能仅供娱乐")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();//关闭dialog
                                    TopDialogUtil.getInstance().showTopDialog("录音权限说明\n用于录制声音以提供录制功能服务，照片与音视频权限用于存储音频文件，拒绝后如需使用请在应用设置界面手动开启！", mContext);
                                    // Uses request code 101. onRequestPermissionsResult only
                                    // dismisses the top explanation dialog, whatever the result.
                                    ActivityCompat.requestPermissions(PianoActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 101);

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();//关闭dialog
                                }
                            })
                            .create().show();
                } else {
                    // imgOpen gone means nothing is recording, so this tap starts a recording;
                    // otherwise the tap stops the current one.
                    if (imgOpen.getVisibility() == View.GONE) {
                        if (CApplication.getInstance().getIsVip()) {
                            startAudio();
                        } else {
                            // For non-VIP users, when isShowAd returns true for the rewarded-video
                            // placement, recording is deferred through VipActivity and picked up
                            // in onResume.
                            if (CApplication.getInstance().isShowAd("激励视频")) {
                                isBackAudio = true;
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isShow", true);
                                toClass(VipActivity.class, bundle);
                            } else {
                                startAudio();
                            }
                        }
                    } else {
                        imgOpen.setVisibility(View.GONE);
                        imgClose.setVisibility(View.VISIBLE);
                        // Stops the recording; the icon swap above marks the state as not
                        // recording.
                        audioManager.release();
                    }
                }
            }
        });
        // Registers the key listener declared at the bottom of the class.
        keyBoard.setKeyListener(listener);
    }

    /**
     * Applies a chosen instrument: its label, its icon, and the application-wide type that the
     * left, right and switch handlers check.
     */
    private void selectMusicalInstrument(MusicalInstrumentData data) {
        tvMusicalInstrument.setText(data.getName());
        imgMusicalInstrument.setImageResource(data.getImageId());
        QYApplication.getInstance().musicalInstrumentType = data.getType();
        // Non-type-1 instruments show llOther, reset to page 2 with the index one past it, as the
        // first layout leaves them, and force fixed mode so the view cannot drift.
        if (data.getType() != 1) {
            llOther.setVisibility(View.VISIBLE);
            scrollPosition = 3;
            int firstKeyPosition = (int) (keyBoard.getWhiteKeyWidth() * ((scrollPosition - 1) * 7 + 5));
            hsvContent.scrollTo(firstKeyPosition, 0);
            switchType = 0;
            tvSwitch.setText("固定");
            hsvContent.setOnInterceptTouchEvent(false);
            imgSwitch1.setImageResource(R.mipmap.icon_switch_normal_bg);
            imgSwitch2.setImageResource(R.mipmap.icon_switch_check_bg);
        } else {
            llOther.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the recording icon before prepareAudio, so the screen counts as recording even before
     * wellPrepared fires.
     */
    private void startAudio() {
        imgOpen.setVisibility(View.VISIBLE);
        imgClose.setVisibility(View.GONE);
        audioManager.prepareAudio();
    }

    /**
     * True only when all three permissions are granted. The storage permissions cover saving
     * recordings under the external storage root.
     */
    private boolean checkRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores type 1 in the shared instance, so a later PianoActivity starts with paging and
        // switching enabled.
        QYApplication.getInstance().musicalInstrumentType = 1;
        SoundPlayUtils.unLoadAll();
        if (audioManager != null) {
            // A recording still running when the screen closes is stopped here.
            if (imgOpen.getVisibility() != View.GONE) {
                imgOpen.setVisibility(View.GONE);
                imgClose.setVisibility(View.VISIBLE);
                audioManager.release();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dismisses the explanation shown before the request, for any request code and result.
        TopDialogUtil.getInstance().dimissTopDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pending recording from the VIP detour. isOne is cleared after use, so one set flag
        // starts one recording.
        if (isBackAudio) {
            isBackAudio = false;
            if (CApplication.getInstance().isOne) {
                CApplication.getInstance().isOne = false;
                startAudio();
            }
        }
        // Pending instrument from the VIP detour, applied only if isOne was set. The null check
        // covers a flag set without a stored choice.
        if (isBackMusicalInstrument) {
            isBackMusicalInstrument = false;
            if (CApplication.getInstance().isOne) {
                CApplication.getInstance().isOne = false;
                if (musicalInstrumentData != null) {
                    selectMusicalInstrument(musicalInstrumentData);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the instrument picker is handled. The picked
        // MusicalInstrumentData arrives under the key "data".
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            musicalInstrumentData = (MusicalInstrumentData) data.getSerializableExtra("data");
            // VIP users and non-VIP instruments are applied at once. A VIP instrument goes through
            // VipActivity when isShowAd allows it; otherwise it is applied directly.
            if (CApplication.getInstance().getIsVip()) {
                selectMusicalInstrument(musicalInstrumentData);
            } else {
                if (musicalInstrumentData.isVip()) {
                    if (CApplication.getInstance().isShowAd("激励视频")) {
                        isBackMusicalInstrument = true;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isShow", true);
                        toClass(VipActivity.class, bundle);
                    } else {
                        selectMusicalInstrument(musicalInstrumentData);
                    }
                } else {
                    selectMusicalInstrument(musicalInstrumentData);
                }
            }
        }
    }

    @Override
    protected String getPlacementName() {
        // Placement name supplied to the base class.
        return "热启动开屏1";
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_piano;
    }


    /**
     * All three callbacks are empty, so key presses and the first-key position report trigger
     * nothing in this class.
     */
    PianoKeyBoard.KeyListener listener = new PianoKeyBoard.KeyListener() {
        @Override
        public void onKeyPressed(Key key) {

        }

        @Override
        public void onKeyUp(Key key) {

        }

        @Override
        public void currentFirstKeyPosition(int position) {

        }
    };

}
