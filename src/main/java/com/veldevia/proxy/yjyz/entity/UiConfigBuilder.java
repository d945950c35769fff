/*
 * Collects appearance settings for a screen with a navigation bar, logo, phone number, login
 * button, checkbox, privacy text, an alternate link, a slogan, a dialog mode and a privacy page,
 * all held in public mutable fields, and then hands the builder itself to UiConfig through
 * build(). The constructor gives every field an explicit starting value, and two of those values
 * are texts read from the app's string resources, so construction depends on that lookup
 * succeeding. Each setter writes its field and returns the same builder, so calls can be chained.
 * Five setters also raise a companion boolean that records the call was made. Nothing is
 * validated, and because the fields are public a caller may assign them directly, which skips
 * those companion flags.
 */
package com.veldevia.proxy.yjyz.entity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.Toast;

import j.r.c.d.h_2;
import j.r.e_2;

/**
 * The builder keeps no reference to any UiConfig it produces, so one instance can feed several
 * build() calls, and each call hands over the field values as they stand at that moment.
 */
public class UiConfigBuilder {
    public boolean backgroundClickReturn;
    /**
     * Starts null. backgroundClickReturn above is stored separately and does not depend on whether
     * a drawable was given.
     */
    public Drawable backgroundImgDrawable;
    /**
     * The four animation ids start at -1. setStartActivityAnim and setFinishActivityAnim write
     * them in pairs and also raise hasStartActivityAnim or hasFinishActivityAnim. Assigning these
     * fields directly leaves those flags false.
     */
    public int activityFinishInAnim;
    public int activityFinishOutAnim;
    public int activityStartInAnim;
    public int activityStartOutAnim;
    /**
     * Defaults to CENTER_INSIDE, the same as privacyPageCloseImgDrawableScaleType. The two have
     * separate setters, so changing one does not change the other.
     */
    public ImageView.ScaleType navCloseImgDrawableScaleType;
    /**
     * Starts null. The hidden flag, size and margins below are stored independently, so hiding the
     * image keeps the drawable and its sizes as they were.
     */
    public Drawable navReturnImgDrawable;
    public boolean navReturnImgDrawableHidden;
    public int navReturnImgDrawableHeight;
    public int navReturnImgDrawableWidth;
    public int navReturnImgDrawableLeftMargin;
    public int navReturnImgDrawableRightMargin;
    public int navReturnImgDrawableTopMargin;
    /**
     * Logo width, height and all four margins start at -1, while logoHidden and
     * logoAlignParentRight start false. Setting a margin to 0 therefore leaves a value that
     * differs from the untouched default.
     */
    public Drawable logoImgDrawable;
    public int logoWidth;
    public int logoHeight;
    public int logoLeftMargin;
    public int logoTopMargin;
    public boolean logoHidden;
    public int logoBottomMargin;
    public int logoRightMargin;
    public boolean logoAlignParentRight;

    /**
     * phoneColor starts equal to navTextColor, privacyBaseTextColor and privacyPageTitleTextColor.
     * Each has its own field, so changing one leaves the others as they were.
     */
    public int phoneColor;
    public int phoneSize;
    public int phoneLeftMargin;
    public int phoneTopMargin;
    public boolean phoneHidden;
    public int phoneBottomMargin;
    public int phoneRightMargin;
    public boolean phoneAlignParentRight;

    /**
     * loginBtnHeight is the only size in this builder whose default is not -1. It starts at 45,
     * while loginBtnWidth starts at -1.
     */
    public Drawable loginBtnImgDrawable;
    public String loginBtnText;
    public int loginBtnTextColor;
    public int loginBtnTextSize;
    public int loginBtnWidth;
    public int loginBtnHeight;
    public int loginBtnLeftMargin;
    public int loginBtnTopMargin;
    public boolean loginBtnHidden;
    public int loginBtnBottomMargin;
    public int loginBtnRightMargin;
    public boolean loginBtnAlignParentRight;

    /**
     * checkboxDefaultState and checkboxHidden are separate flags, so a hidden checkbox still
     * carries whatever default state was set.
     */
    public Drawable checkboxImgDrawable;
    public boolean checkboxDefaultState;
    public boolean checkboxHidden;
    public int checkboxLeftMargin;
    public int checkboxRightMargin;
    public int checkboxTopMargin;
    public int checkboxBottomMargin;

    /**
     * privacyColor, switchAccColor and all three cusPrivacyColor fields start at the same value.
     * Each cusPrivacyColor field has a Seted flag that only its own setter turns true.
     */
    public int privacyColor;
    /**
     * The One, Two and Three custom entries are each spread over a name, a URL, a color and a page
     * title, and every string starts empty. The fields are independent, so a name stored without a
     * URL is kept exactly as given.
     */
    public String cusPrivacyNameOne;
    public String cusPrivacyUrlOne;
    public String cusPrivacyNameTwo;
    public String cusPrivacyUrlTwo;
    public String cusPrivacyUrlThree;
    public int cusPrivacyColorThree;
    public String cusPrivacyNameThree;
    public int privacyLeftMargin;
    public int privacyRightMargin;
    public int privacyTopMargin;
    public int privacyBottomMargin;
    /**
     * These Seted flags stay false until setCusPrivacyColorOne or its Two and Three siblings run.
     * A call that passes the default color still raises the flag, so the flag, not the color
     * value, is what records the call.
     */
    public boolean cusPrivacyColorOneSeted;
    public int cusPrivacyColorOne;
    public boolean cusPrivacyColorTwoSeted;
    public int cusPrivacyColorTwo;
    /**
     * The Cmcc, Cucc and Ctcc texts start empty and are stored side by side. Nothing in this class
     * chooses among them.
     */
    public String privacyCmccText;
    public String privacyCuccText;
    public String privacyCtccText;
    /**
     * privacyTextStart, the three And pieces and privacyTextEnd all start as empty strings.
     * privacyText below is the only privacy text field whose default is null rather than empty.
     */
    public String privacyTextStart;
    public String privacyTextAndOne;
    public String privacyTextAndTwo;
    public String privacyTextAndThree;
    public String privacyTextEnd;
    public int privacyBaseTextColor;
    public int privacyTextSize;
    /**
     * privacyGravityLeft starts true. In the same constructor every AlignParentRight flag starts
     * false.
     */
    public boolean privacyGravityLeft;
    public boolean privacyAlignParentRight;
    public boolean cusPrivacyColorThreeSeted;
    public boolean privacyHidden;

    /**
     * navColor starts as Color.WHITE, the same value as loginBtnTextColor. navTransparent starts
     * true and navHidden starts false.
     */
    public int navColor;
    public boolean navTransparent;
    public boolean navHidden;
    public String navText;
    public int navTextColor;
    public int navTextSize;

    /**
     * In this group only switchAccText is filled from string resources in the constructor. The
     * other switchAcc fields start as plain constants.
     */
    public int switchAccColor;
    public boolean switchAccHidden;
    public int switchAccTextSize;
    public int switchAccLeftMargin;
    public int switchAccTopMargin;
    public String switchAccText;
    public int switchAccBottomMargin;
    public int switchAccRightMargin;
    public boolean switchAccAlignParentRight;

    /**
     * Dialog width, height and both margins start at -1, and dialogTheme starts false. These
     * values are stored whatever dialogTheme is set to.
     */
    public boolean statusBarTransparent;
    public boolean statusBarBlackMode;
    public boolean dialogTheme;
    public boolean dialogAlignBottom;
    public int dialogLeftMargin;
    public int dialogTopMargin;
    public int dialogWidth;
    public int dialogHeight;
    /**
     * Written by setDialogMaskBackground, and the flag below by
     * setDialogMaskBackgroundClickReturn. The setter names differ from these field names.
     */
    public Drawable dialogBackground;
    public boolean dialogBackgroundClickReturn;

    /**
     * sloganTextColor starts at a value that no other color field in this class uses.
     */
    public int sloganLeftMargin;
    public int sloganTopMargin;
    public int sloganBottomMargin;
    public int sloganTextSize;
    public int sloganTextColor;
    public boolean sloganHidden;
    public int sloganRightMargin;
    public boolean sloganAlignParentRight;

    /**
     * privacyText holds a caller's SpannableString by reference. privacyPromptType starts at 1 and
     * accepts any int without a range check.
     */
    public SpannableString privacyText;
    public String privacyPromptText;
    public int privacyPromptType;

    /**
     * The bold and underline flags start false. hasStartActivityAnim and hasFinishActivityAnim
     * become true only through the two animation setters, and no method here sets them back to
     * false.
     */
    public boolean navTextBold;
    public boolean hasStartActivityAnim;
    public boolean hasFinishActivityAnim;
    public boolean fullScreen;
    public boolean phoneBold;
    public boolean switchAccTextBold;
    public boolean privacyTextBold;
    public boolean loginBtnTextBold;
    public boolean sloganTextBold;
    public boolean privacyTextWithUnderLine;
    /**
     * Starts null. The builder only stores a Toast a caller supplies; it neither creates nor shows
     * one.
     */
    public Toast privacyUncheckToast;

    /**
     * The main privacy page title and the three custom page titles all start empty.
     */
    public String privacyPageTitle;
    public String cusPrivacyPageOneTitle;
    public String cusPrivacyPageTwoTitle;
    public String cusPrivacyPageThreeTitle;

    /**
     * The close image starts null with width and height -1 and is not hidden. Its scale type is
     * set apart from the drawable.
     */
    public Drawable privacyPageCloseImgDrawable;
    public boolean privacyPageCloseImgDrawableHidden;
    public int privacyPageCloseImgDrawableWidth;
    public int privacyPageCloseImgDrawableHeight;
    public ImageView.ScaleType privacyPageCloseImgDrawableScaleType;

    /**
     * privacyPageTitleTextSize starts at -1, and the title color starts equal to phoneColor.
     */
    public int privacyPageTitleTextSize;
    public int privacyPageTitleTextColor;
    public boolean privacyPageTitleTextBold;
    public boolean privacyPageTitleHidden;

    /**
     * These are the only float fields. Both start at 1F, and any float, including 0 or a negative
     * value, is stored as passed.
     */
    public float checkboxScaleX;
    public float checkboxScaleY;

    /**
     * Assigns every field explicitly, even where the Java default would match, so this body is the
     * one list of starting values. Two of those values are string resources, which makes each
     * construction depend on the results of e_2.b() and h_2.j at that moment.
     */
    public UiConfigBuilder() {
        this.navColor = Color.WHITE;
        this.navTransparent = true;
        this.navHidden = false;
        this.navText = "";
        this.navTextColor = 0xff330f33;
        // Every text size in the builder starts at -1, navTextSize included.
        this.navTextSize = -1;
        this.navReturnImgDrawable = null;
        this.navReturnImgDrawableHidden = false;
        this.navReturnImgDrawableWidth = -1;
        this.navReturnImgDrawableHeight = -1;
        this.navReturnImgDrawableLeftMargin = -1;
        this.navReturnImgDrawableRightMargin = -1;
        this.navReturnImgDrawableTopMargin = -1;

        this.logoImgDrawable = null;
        this.logoWidth = -1;
        this.logoHeight = -1;
        this.logoLeftMargin = -1;
        this.logoTopMargin = -1;
        this.logoHidden = false;
        this.logoBottomMargin = -1;
        this.logoRightMargin = -1;
        this.logoAlignParentRight = false;

        this.switchAccColor = 0xff268eec;
        this.switchAccHidden = false;
        this.switchAccTextSize = -1;
        this.switchAccLeftMargin = -1;
        this.switchAccTopMargin = -1;
        // Reads the text by calling getResources().getString on the result of e_2.b(), passing the
        // int that h_2.j returns for the type "string" and this key. getString throws
        // Resources.NotFoundException when no string has that id, and that would abort
        // construction.
        this.switchAccText = e_2.b().getResources().getString(h_2.j(e_2.b(), "string", "yjyz_page_one_key_login_other_login"));
        this.switchAccBottomMargin = -1;
        this.switchAccRightMargin = -1;
        this.switchAccAlignParentRight = false;

        this.phoneColor = 0xff330f33;
        this.phoneSize = -1;
        this.phoneLeftMargin = -1;
        this.phoneTopMargin = -1;
        this.phoneHidden = false;
        this.phoneBottomMargin = -1;
        this.phoneRightMargin = -1;
        this.phoneAlignParentRight = false;

        this.loginBtnImgDrawable = null;
        // The same lookup as for switchAccText, with a different key. Both lookups run on every
        // construction, even if the caller later overrides both texts with setters.
        this.loginBtnText = e_2.b().getResources().getString(h_2.j(e_2.b(), "string", "yjyz_page_one_key_login_login"));
        this.loginBtnTextColor = Color.WHITE;
        this.loginBtnTextSize = -1;
        this.loginBtnWidth = -1;
        // The only size given a positive default, so a login button height is present even when
        // the caller never sets one.
        this.loginBtnHeight = 45;
        this.loginBtnLeftMargin = -1;
        this.loginBtnTopMargin = -1;
        this.loginBtnHidden = false;
        this.loginBtnBottomMargin = -1;
        this.loginBtnRightMargin = -1;
        this.loginBtnAlignParentRight = false;

        this.checkboxImgDrawable = null;
        this.checkboxDefaultState = false;
        this.checkboxHidden = false;
        this.checkboxLeftMargin = -1;
        this.checkboxRightMargin = -1;
        this.checkboxTopMargin = -1;
        this.checkboxBottomMargin = -1;

        this.privacyColor = 0xff268eec;
        this.cusPrivacyNameOne = "";
        this.cusPrivacyUrlOne = "";
        this.cusPrivacyNameTwo = "";
        this.cusPrivacyUrlTwo = "";
        this.cusPrivacyUrlThree = "";
        this.cusPrivacyColorThree = 0xff268eec;
        this.cusPrivacyNameThree = "";
        this.privacyLeftMargin = -1;
        this.privacyRightMargin = -1;
        this.privacyTopMargin = -1;
        this.privacyBottomMargin = -1;
        this.cusPrivacyColorOneSeted = false;
        this.cusPrivacyColorOne = 0xff268eec;
        this.cusPrivacyColorTwoSeted = false;
        this.cusPrivacyColorTwo = 0xff268eec;
        this.privacyCmccText = "";
        this.privacyCuccText = "";
        this.privacyCtccText = "";
        this.privacyTextStart = "";
        this.privacyTextAndOne = "";
        this.privacyTextAndTwo = "";
        this.privacyTextAndThree = "";
        this.privacyTextEnd = "";
        this.privacyTextSize = -1;
        this.privacyBaseTextColor = 0xff330f33;
        // The only layout flag in the privacy group that starts true. Calling
        // setPrivacyGravityLeft changes it only when false is passed.
        this.privacyGravityLeft = true;
        this.privacyAlignParentRight = false;
        this.cusPrivacyColorThreeSeted = false;
        this.privacyHidden = false;

        this.backgroundImgDrawable = null;
        this.backgroundClickReturn = false;

        this.sloganLeftMargin = -1;
        this.sloganTopMargin = -1;
        this.sloganBottomMargin = -1;
        this.sloganTextSize = -1;
        this.sloganTextColor = 0xff999999;
        this.sloganHidden = false;
        this.sloganRightMargin = -1;
        this.sloganAlignParentRight = false;

        this.hasStartActivityAnim = false;
        this.hasFinishActivityAnim = false;
        this.activityStartInAnim = -1;
        this.activityStartOutAnim = -1;
        this.activityFinishInAnim = -1;
        this.activityFinishOutAnim = -1;


        this.statusBarTransparent = false;
        this.statusBarBlackMode = false;
        this.dialogTheme = false;
        this.dialogAlignBottom = false;
        this.dialogLeftMargin = -1;
        this.dialogTopMargin = -1;
        this.dialogWidth = -1;
        this.dialogHeight = -1;
        this.dialogBackground = null;
        this.dialogBackgroundClickReturn = false;

        // Left null rather than empty. Code that reads privacyText needs to handle null when
        // setPrivacyText was never called.
        this.privacyText = null;
        this.privacyPromptText = "";
        // The prompt type starts at 1, and setPrivacyPromptType replaces it with any int.
        this.privacyPromptType = 1;

        this.navTextBold = false;
        this.fullScreen = false;
        this.phoneBold = false;
        this.switchAccTextBold = false;
        this.privacyTextBold = false;
        this.loginBtnTextBold = false;
        this.sloganTextBold = false;
        this.privacyTextWithUnderLine = false;
        this.privacyUncheckToast = null;

        this.privacyPageTitle = "";
        this.cusPrivacyPageOneTitle = "";
        this.cusPrivacyPageTwoTitle = "";
        this.cusPrivacyPageThreeTitle = "";
        this.privacyPageCloseImgDrawable = null;
        // The nav scale type is set here among the privacy page defaults. Its value matches
        // privacyPageCloseImgDrawableScaleType two lines below.
        this.navCloseImgDrawableScaleType = ImageView.ScaleType.CENTER_INSIDE;
        this.privacyPageCloseImgDrawableHidden = false;
        this.privacyPageCloseImgDrawableWidth = -1;
        this.privacyPageCloseImgDrawableHeight = -1;
        this.privacyPageCloseImgDrawableScaleType = ImageView.ScaleType.CENTER_INSIDE;

        this.privacyPageTitleTextSize = -1;
        this.privacyPageTitleTextColor = 0xff330f33;
        this.privacyPageTitleTextBold = false;
        this.privacyPageTitleHidden = false;

        // Setting only one axis leaves the other at 1F. For example, setCheckboxScaleX(1.5F) on
        // its own gives a scale of 1.5 by 1.
        this.checkboxScaleX = 1F;
        this.checkboxScaleY = 1F;
    }

    /**
     * Passes this builder itself to UiConfig with no validation or copying in this method. The
     * builder stays usable afterwards, and UiConfig's constructor decides what the result takes
     * from it.
     */
    public UiConfig build() {
        return new UiConfig(this);
    }

    /**
     * Stores the flag as given and returns this so calls chain, as in new
     * UiConfigBuilder().setLogoHidden(true).build().
     */
    public UiConfigBuilder setBackgroundClickReturn(boolean backgroundClickReturn) {
        this.backgroundClickReturn = backgroundClickReturn;
        return this;
    }

    /**
     * Null is accepted and stored, which is the same as the constructor's default.
     */
    public UiConfigBuilder setBackgroundImgDrawable(Drawable backgroundImgDrawable) {
        this.backgroundImgDrawable = backgroundImgDrawable;
        return this;
    }

    /**
     * Margins are stored without checks, so negative values other than -1 are kept exactly as
     * passed.
     */
    public UiConfigBuilder setCheckboxBottomMargin(int checkboxBottomMargin) {
        this.checkboxBottomMargin = checkboxBottomMargin;
        return this;
    }


    /**
     * Affects only the stored starting state. The checkboxHidden flag is left untouched.
     */
    public UiConfigBuilder setCheckboxDefaultState(boolean checkboxDefaultState) {
        this.checkboxDefaultState = checkboxDefaultState;
        return this;
    }

    public UiConfigBuilder setCheckboxHidden(boolean checkboxHidden) {
        this.checkboxHidden = checkboxHidden;
        return this;
    }

    public UiConfigBuilder setCheckboxImgDrawable(Drawable checkboxImgDrawable) {
        this.checkboxImgDrawable = checkboxImgDrawable;
        return this;
    }

    public UiConfigBuilder setCheckboxLeftMargin(int checkboxLeftMargin) {
        this.checkboxLeftMargin = checkboxLeftMargin;
        return this;
    }

    public UiConfigBuilder setCheckboxRightMargin(int checkboxRightMargin) {
        this.checkboxRightMargin = checkboxRightMargin;
        return this;
    }

    /**
     * Stored without a range check, and only the X axis changes.
     */
    public UiConfigBuilder setCheckboxScaleX(float checkboxScaleX) {
        this.checkboxScaleX = checkboxScaleX;
        return this;
    }

    public UiConfigBuilder setCheckboxScaleY(float checkboxScaleY) {
        this.checkboxScaleY = checkboxScaleY;
        return this;
    }

    public UiConfigBuilder setCheckboxTopMargin(int checkboxTopMargin) {
        this.checkboxTopMargin = checkboxTopMargin;
        return this;
    }

    /**
     * Raises cusPrivacyColorOneSeted before storing the color. For example, calling it with
     * 0xff268eec leaves cusPrivacyColorOne unchanged but turns the flag from false to true.
     */
    public UiConfigBuilder setCusPrivacyColorOne(int cusPrivacyColorOne) {
        this.cusPrivacyColorOneSeted = true;
        this.cusPrivacyColorOne = cusPrivacyColorOne;
        return this;
    }

    /**
     * The same pattern as setCusPrivacyColorOne: it raises cusPrivacyColorThreeSeted first, and
     * nothing here lowers that flag again.
     */
    public UiConfigBuilder setCusPrivacyColorThree(int cusPrivacyColorThree) {
        this.cusPrivacyColorThreeSeted = true;
        this.cusPrivacyColorThree = cusPrivacyColorThree;
        return this;
    }

    /**
     * Raises cusPrivacyColorTwoSeted together with the color. Assigning the public field directly
     * would leave the flag false.
     */
    public UiConfigBuilder setCusPrivacyColorTwo(int cusPrivacyColorTwo) {
        this.cusPrivacyColorTwoSeted = true;
        this.cusPrivacyColorTwo = cusPrivacyColorTwo;
        return this;
    }

    /**
     * Stored as given, null included. Nothing here ties this name to cusPrivacyUrlOne or checks
     * that both are present.
     */
    public UiConfigBuilder setCusPrivacyNameOne(String cusPrivacyNameOne) {
        this.cusPrivacyNameOne = cusPrivacyNameOne;
        return this;
    }

    public UiConfigBuilder setCusPrivacyNameThree(String cusPrivacyNameThree) {
        this.cusPrivacyNameThree = cusPrivacyNameThree;
        return this;
    }

    public UiConfigBuilder setCusPrivacyNameTwo(String cusPrivacyNameTwo) {
        this.cusPrivacyNameTwo = cusPrivacyNameTwo;
        return this;
    }


    /**
     * Stored independently of cusPrivacyNameOne, so the page title can differ from the name.
     */
    public UiConfigBuilder setCusPrivacyPageOneTitle(String cusPrivacyPageOneTitle) {
        this.cusPrivacyPageOneTitle = cusPrivacyPageOneTitle;
        return this;
    }

    public UiConfigBuilder setCusPrivacyPageThreeTitle(String cusPrivacyPageThreeTitle) {
        this.cusPrivacyPageThreeTitle = cusPrivacyPageThreeTitle;
        return this;
    }

    public UiConfigBuilder setCusPrivacyPageTwoTitle(String cusPrivacyPageTwoTitle) {
        this.cusPrivacyPageTwoTitle = cusPrivacyPageTwoTitle;
        return this;
    }


    /**
     * The URL string is stored without parsing, so an empty or malformed value is kept as it is.
     */
    public UiConfigBuilder setCusPrivacyUrlOne(String cusPrivacyUrlOne) {
        this.cusPrivacyUrlOne = cusPrivacyUrlOne;
        return this;
    }

    public UiConfigBuilder setCusPrivacyUrlThree(String cusPrivacyUrlThree) {
        this.cusPrivacyUrlThree = cusPrivacyUrlThree;
        return this;
    }

    public UiConfigBuilder setCusPrivacyUrlTwo(String cusPrivacyUrlTwo) {
        this.cusPrivacyUrlTwo = cusPrivacyUrlTwo;
        return this;
    }


    /**
     * Only sets the flag. The dialog width, height and margins keep their own values.
     */
    public UiConfigBuilder setDialogAlignBottom(boolean dialogAlignBottom) {
        this.dialogAlignBottom = dialogAlignBottom;
        return this;
    }


    /**
     * Replaces the -1 default with any int, including 0 or a negative value.
     */
    public UiConfigBuilder setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    public UiConfigBuilder setDialogLeftMargin(int dialogLeftMargin) {
        this.dialogLeftMargin = dialogLeftMargin;
        return this;
    }

    /**
     * Writes the dialogBackground field despite the Mask in the setter's name. Null restores the
     * default.
     */
    public UiConfigBuilder setDialogMaskBackground(Drawable dialogBackground) {
        this.dialogBackground = dialogBackground;
        return this;
    }

    /**
     * Writes dialogBackgroundClickReturn, which is separate from backgroundClickReturn used
     * outside dialog mode.
     */
    public UiConfigBuilder setDialogMaskBackgroundClickReturn(boolean dialogBackgroundClickReturn) {
        this.dialogBackgroundClickReturn = dialogBackgroundClickReturn;
        return this;
    }

    /**
     * Only changes dialogTheme. The dialog sizes and margins stored earlier or later are kept
     * either way.
     */
    public UiConfigBuilder setDialogTheme(boolean dialogTheme) {
        this.dialogTheme = dialogTheme;
        return this;
    }

    public UiConfigBuilder setDialogTopMargin(int dialogTopMargin) {
        this.dialogTopMargin = dialogTopMargin;
        return this;
    }

    public UiConfigBuilder setDialogWidth(int dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    /**
     * Raises hasFinishActivityAnim and stores both ids together, so setFinishActivityAnim(a, b)
     * yields in = a and out = b. The ids are not checked, so passing -1 still raises the flag.
     */
    public UiConfigBuilder setFinishActivityAnim(int activityFinishInAnim, int activityFinishOutAnim) {
        this.hasFinishActivityAnim = true;
        this.activityFinishInAnim = activityFinishInAnim;
        this.activityFinishOutAnim = activityFinishOutAnim;
        return this;
    }

    /**
     * Stored independently of statusBarTransparent and navHidden.
     */
    public UiConfigBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public UiConfigBuilder setLoginBtnAlignParentRight(boolean loginBtnAlignParentRight) {
        this.loginBtnAlignParentRight = loginBtnAlignParentRight;
        return this;
    }

    public UiConfigBuilder setLoginBtnBottomMargin(int loginBtnBottomMargin) {
        this.loginBtnBottomMargin = loginBtnBottomMargin;
        return this;
    }

    /**
     * Replaces the default of 45. Passing -1 makes it match the other sizes that were never set.
     */
    public UiConfigBuilder setLoginBtnHeight(int loginBtnHeight) {
        this.loginBtnHeight = loginBtnHeight;
        return this;
    }


    public UiConfigBuilder setLoginBtnHidden(boolean loginBtnHidden) {
        this.loginBtnHidden = loginBtnHidden;
        return this;
    }

    public UiConfigBuilder setLoginBtnImgDrawable(Drawable loginBtnImgDrawable) {
        this.loginBtnImgDrawable = loginBtnImgDrawable;
        return this;
    }

    public UiConfigBuilder setLoginBtnLeftMargin(int loginBtnLeftMargin) {
        this.loginBtnLeftMargin = loginBtnLeftMargin;
        return this;
    }

    public UiConfigBuilder setLoginBtnRightMargin(int loginBtnRightMargin) {
        this.loginBtnRightMargin = loginBtnRightMargin;
        return this;
    }

    /**
     * Overrides the text read from resources in the constructor. That resource read has already
     * happened by the time this runs, so calling this setter does not skip it.
     */
    public UiConfigBuilder setLoginBtnText(String loginBtnText) {
        this.loginBtnText = loginBtnText;
        return this;
    }

    public UiConfigBuilder setLoginBtnTextBold(boolean loginBtnTextBold) {
        this.loginBtnTextBold = loginBtnTextBold;
        return this;
    }

    public UiConfigBuilder setLoginBtnTextColor(int loginBtnTextColor) {
        this.loginBtnTextColor = loginBtnTextColor;
        return this;
    }

    public UiConfigBuilder setLoginBtnTextSize(int loginBtnTextSize) {
        this.loginBtnTextSize = loginBtnTextSize;
        return this;
    }

    public UiConfigBuilder setLoginBtnTopMargin(int loginBtnTopMargin) {
        this.loginBtnTopMargin = loginBtnTopMargin;
        return this;
    }

    public UiConfigBuilder setLoginBtnWidth(int loginBtnWidth) {
        this.loginBtnWidth = loginBtnWidth;
        return this;
    }


    /**
     * Stored apart from the logo margins, so any left or right margins set earlier are kept.
     */
    public UiConfigBuilder setLogoAlignParentRight(boolean logoAlignParentRight) {
        this.logoAlignParentRight = logoAlignParentRight;
        return this;
    }

    public UiConfigBuilder setLogoBottomMargin(int logoBottomMargin) {
        this.logoBottomMargin = logoBottomMargin;
        return this;
    }

    public UiConfigBuilder setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
        return this;
    }

    public UiConfigBuilder setLogoHidden(boolean logoHidden) {
        this.logoHidden = logoHidden;
        return this;
    }

    public UiConfigBuilder setLogoImgDrawable(Drawable logoImgDrawable) {
        this.logoImgDrawable = logoImgDrawable;
        return this;
    }

    public UiConfigBuilder setLogoLeftMargin(int logoLeftMargin) {
        this.logoLeftMargin = logoLeftMargin;
        return this;
    }

    public UiConfigBuilder setLogoRightMargin(int logoRightMargin) {
        this.logoRightMargin = logoRightMargin;
        return this;
    }

    public UiConfigBuilder setLogoTopMargin(int logoTopMargin) {
        this.logoTopMargin = logoTopMargin;
        return this;
    }

    public UiConfigBuilder setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
        return this;
    }

    /**
     * Null is stored like any other value and replaces CENTER_INSIDE.
     */
    public UiConfigBuilder setNavCloseImgDrawableScaleType(ImageView.ScaleType navCloseImgDrawableScaleType) {
        this.navCloseImgDrawableScaleType = navCloseImgDrawableScaleType;
        return this;
    }

    public UiConfigBuilder setNavColor(int navColor) {
        this.navColor = navColor;
        return this;
    }

    /**
     * Independent of navTransparent, and both flags are kept exactly as set.
     */
    public UiConfigBuilder setNavHidden(boolean navHidden) {
        this.navHidden = navHidden;
        return this;
    }

    /**
     * Replaces the null default. Its hidden flag, size and margins are untouched.
     */
    public UiConfigBuilder setNavReturnImgDrawable(Drawable navReturnImgDrawable) {
        this.navReturnImgDrawable = navReturnImgDrawable;
        return this;
    }

    public UiConfigBuilder setNavReturnImgDrawableHeight(int navReturnImgDrawableHeight) {
        this.navReturnImgDrawableHeight = navReturnImgDrawableHeight;
        return this;
    }

    public UiConfigBuilder setNavReturnImgDrawableHidden(boolean navReturnImgDrawableHidden) {
        this.navReturnImgDrawableHidden = navReturnImgDrawableHidden;
        return this;
    }

    public UiConfigBuilder setNavReturnImgDrawableLeftMargin(int navReturnImgDrawableLeftMargin) {
        this.navReturnImgDrawableLeftMargin = navReturnImgDrawableLeftMargin;
        return this;
    }

    public UiConfigBuilder setNavReturnImgDrawableRightMargin(int navReturnImgDrawableRightMargin) {
        this.navReturnImgDrawableRightMargin = navReturnImgDrawableRightMargin;
        return this;
    }

    public UiConfigBuilder setNavReturnImgDrawableTopMargin(int navReturnImgDrawableTopMargin) {
        this.navReturnImgDrawableTopMargin = navReturnImgDrawableTopMargin;
        return this;
    }

    public UiConfigBuilder setNavReturnImgDrawableWidth(int navReturnImgDrawableWidth) {
        this.navReturnImgDrawableWidth = navReturnImgDrawableWidth;
        return this;
    }


    /**
     * Replaces the empty default. Null is accepted and stored.
     */
    public UiConfigBuilder setNavText(String navText) {
        this.navText = navText;
        return this;
    }

    public UiConfigBuilder setNavTextBold(boolean navTextBold) {
        this.navTextBold = navTextBold;
        return this;
    }

    public UiConfigBuilder setNavTextColor(int navTextColor) {
        this.navTextColor = navTextColor;
        return this;
    }

    /**
     * Stored without conversion. The -1 default can be restored by passing -1.
     */
    public UiConfigBuilder setNavTextSize(int navTextSize) {
        this.navTextSize = navTextSize;
        return this;
    }


    /**
     * navTransparent starts true, so through a setter only a call passing false changes it.
     */
    public UiConfigBuilder setNavTransparent(boolean navTransparent) {
        this.navTransparent = navTransparent;
        return this;
    }

    public UiConfigBuilder setPhoneAlignParentRight(boolean phoneAlignParentRight) {
        this.phoneAlignParentRight = phoneAlignParentRight;
        return this;
    }

    /**
     * Affects only phoneBold. The phone color and size keep their values.
     */
    public UiConfigBuilder setPhoneBold(boolean phoneBold) {
        this.phoneBold = phoneBold;
        return this;
    }

    public UiConfigBuilder setPhoneBottomMargin(int phoneBottomMargin) {
        this.phoneBottomMargin = phoneBottomMargin;
        return this;
    }

    /**
     * Changes only phoneColor, even though navTextColor and others started at the same value.
     */
    public UiConfigBuilder setPhoneColor(int phoneColor) {
        this.phoneColor = phoneColor;
        return this;
    }

    public UiConfigBuilder setPhoneHidden(boolean phoneHidden) {
        this.phoneHidden = phoneHidden;
        return this;
    }

    public UiConfigBuilder setPhoneLeftMargin(int phoneLeftMargin) {
        this.phoneLeftMargin = phoneLeftMargin;
        return this;
    }

    public UiConfigBuilder setPhoneRightMargin(int phoneRightMargin) {
        this.phoneRightMargin = phoneRightMargin;
        return this;
    }

    public UiConfigBuilder setPhoneSize(int phoneSize) {
        this.phoneSize = phoneSize;
        return this;
    }

    public UiConfigBuilder setPhoneTopMargin(int phoneTopMargin) {
        this.phoneTopMargin = phoneTopMargin;
        return this;
    }

    public UiConfigBuilder setPrivacyAlignParentRight(boolean privacyAlignParentRight) {
        this.privacyAlignParentRight = privacyAlignParentRight;
        return this;
    }

    /**
     * Changes only the base color. privacyColor and the custom colors keep their values.
     */
    public UiConfigBuilder setPrivacyBaseTextColor(int privacyBaseTextColor) {
        this.privacyBaseTextColor = privacyBaseTextColor;
        return this;
    }

    public UiConfigBuilder setPrivacyBottomMargin(int privacyBottomMargin) {
        this.privacyBottomMargin = privacyBottomMargin;
        return this;
    }

    /**
     * Stored next to the Cucc and Ctcc texts, and nothing here checks that one is filled and the
     * others empty.
     */
    public UiConfigBuilder setPrivacyCmccText(String privacyCmccText) {
        this.privacyCmccText = privacyCmccText;
        return this;
    }

    public UiConfigBuilder setPrivacyColor(int privacyColor) {
        this.privacyColor = privacyColor;
        return this;
    }

    public UiConfigBuilder setPrivacyCtccText(String privacyCtccText) {
        this.privacyCtccText = privacyCtccText;
        return this;
    }

    public UiConfigBuilder setPrivacyCuccText(String privacyCuccText) {
        this.privacyCuccText = privacyCuccText;
        return this;
    }

    /**
     * Because the default is already true, a call has an effect only when it passes false.
     */
    public UiConfigBuilder setPrivacyGravityLeft(boolean privacyGravityLeft) {
        this.privacyGravityLeft = privacyGravityLeft;
        return this;
    }

    /**
     * Hides nothing by itself. It only stores the flag, and the privacy text values stay as set.
     */
    public UiConfigBuilder setPrivacyHidden(boolean privacyHidden) {
        this.privacyHidden = privacyHidden;
        return this;
    }

    public UiConfigBuilder setPrivacyLeftMargin(int privacyLeftMargin) {
        this.privacyLeftMargin = privacyLeftMargin;
        return this;
    }


    /**
     * Stored apart from its hidden flag, so a drawable can be set while the image stays hidden.
     */
    public UiConfigBuilder setPrivacyPageCloseImgDrawable(Drawable privacyPageCloseImgDrawable) {
        this.privacyPageCloseImgDrawable = privacyPageCloseImgDrawable;
        return this;
    }

    public UiConfigBuilder setPrivacyPageCloseImgDrawableHeight(int privacyPageCloseImgDrawableHeight) {
        this.privacyPageCloseImgDrawableHeight = privacyPageCloseImgDrawableHeight;
        return this;
    }

    public UiConfigBuilder setPrivacyPageCloseImgDrawableHidden(boolean privacyPageCloseImgDrawableHidden) {
        this.privacyPageCloseImgDrawableHidden = privacyPageCloseImgDrawableHidden;
        return this;
    }

    /**
     * Null is stored and replaces CENTER_INSIDE, just as in setNavCloseImgDrawableScaleType.
     */
    public UiConfigBuilder setPrivacyPageCloseImgDrawableScaleType(ImageView.ScaleType privacyPageCloseImgDrawableScaleType) {
        this.privacyPageCloseImgDrawableScaleType = privacyPageCloseImgDrawableScaleType;
        return this;
    }

    public UiConfigBuilder setPrivacyPageCloseImgDrawableWidth(int privacyPageCloseImgDrawableWidth) {
        this.privacyPageCloseImgDrawableWidth = privacyPageCloseImgDrawableWidth;
        return this;
    }

    public UiConfigBuilder setPrivacyPageTitle(String privacyPageTitle) {
        this.privacyPageTitle = privacyPageTitle;
        return this;
    }

    public UiConfigBuilder setPrivacyPageTitleHidden(boolean privacyPageTitleHidden) {
        this.privacyPageTitleHidden = privacyPageTitleHidden;
        return this;
    }

    public UiConfigBuilder setPrivacyPageTitleTextBold(boolean privacyPageTitleTextBold) {
        this.privacyPageTitleTextBold = privacyPageTitleTextBold;
        return this;
    }

    public UiConfigBuilder setPrivacyPageTitleTextColor(int privacyPageTitleTextColor) {
        this.privacyPageTitleTextColor = privacyPageTitleTextColor;
        return this;
    }

    public UiConfigBuilder setPrivacyPageTitleTextSize(int privacyPageTitleTextSize) {
        this.privacyPageTitleTextSize = privacyPageTitleTextSize;
        return this;
    }

    /**
     * Stored as given. The prompt type is a separate field with its own setter.
     */
    public UiConfigBuilder setPrivacyPromptText(String privacyPromptText) {
        this.privacyPromptText = privacyPromptText;
        return this;
    }

    /**
     * Any int is stored with no range check, replacing the default of 1.
     */
    public UiConfigBuilder setPrivacyPromptType(int privacyPromptType) {
        this.privacyPromptType = privacyPromptType;
        return this;
    }

    public UiConfigBuilder setPrivacyRightMargin(int privacyRightMargin) {
        this.privacyRightMargin = privacyRightMargin;
        return this;
    }

    /**
     * Stores the SpannableString reference as passed, so later span changes made through that same
     * reference show through this field.
     */
    public UiConfigBuilder setPrivacyText(SpannableString privacyText) {
        this.privacyText = privacyText;
        return this;
    }

    /**
     * One of three joining pieces that start empty. Each is stored independently of the custom
     * names.
     */
    public UiConfigBuilder setPrivacyTextAndOne(String privacyTextAndOne) {
        this.privacyTextAndOne = privacyTextAndOne;
        return this;
    }

    public UiConfigBuilder setPrivacyTextAndThree(String privacyTextAndThree) {
        this.privacyTextAndThree = privacyTextAndThree;
        return this;
    }

    public UiConfigBuilder setPrivacyTextAndTwo(String privacyTextAndTwo) {
        this.privacyTextAndTwo = privacyTextAndTwo;
        return this;
    }

    public UiConfigBuilder setPrivacyTextBold(boolean privacyTextBold) {
        this.privacyTextBold = privacyTextBold;
        return this;
    }

    /**
     * Replaces the empty default, and null is accepted.
     */
    public UiConfigBuilder setPrivacyTextEnd(String privacyTextEnd) {
        this.privacyTextEnd = privacyTextEnd;
        return this;
    }

    public UiConfigBuilder setPrivacyTextSize(int privacyTextSize) {
        this.privacyTextSize = privacyTextSize;
        return this;
    }

    public UiConfigBuilder setPrivacyTextStart(String privacyTextStart) {
        this.privacyTextStart = privacyTextStart;
        return this;
    }

    /**
     * Stored separately from privacyTextBold, so both flags can be true at once.
     */
    public UiConfigBuilder setPrivacyTextWithUnderLine(boolean privacyTextWithUnderLine) {
        this.privacyTextWithUnderLine = privacyTextWithUnderLine;
        return this;
    }

    public UiConfigBuilder setPrivacyTopMargin(int privacyTopMargin) {
        this.privacyTopMargin = privacyTopMargin;
        return this;
    }

    /**
     * Stores the Toast reference, replacing the null default.
     */
    public UiConfigBuilder setPrivacyUncheckToast(Toast privacyUncheckToast) {
        this.privacyUncheckToast = privacyUncheckToast;
        return this;
    }

    /**
     * Like the other AlignParentRight flags, this starts false and is stored without touching the
     * margins.
     */
    public UiConfigBuilder setSloganAlignParentRight(boolean sloganAlignParentRight) {
        this.sloganAlignParentRight = sloganAlignParentRight;
        return this;
    }

    public UiConfigBuilder setSloganBottomMargin(int sloganBottomMargin) {
        this.sloganBottomMargin = sloganBottomMargin;
        return this;
    }

    public UiConfigBuilder setSloganHidden(boolean sloganHidden) {
        this.sloganHidden = sloganHidden;
        return this;
    }

    public UiConfigBuilder setSloganLeftMargin(int sloganLeftMargin) {
        this.sloganLeftMargin = sloganLeftMargin;
        return this;
    }

    public UiConfigBuilder setSloganRightMargin(int sloganRightMargin) {
        this.sloganRightMargin = sloganRightMargin;
        return this;
    }

    public UiConfigBuilder setSloganTextBold(boolean sloganTextBold) {
        this.sloganTextBold = sloganTextBold;
        return this;
    }

    /**
     * Replaces the slogan's own default color. No other field shares that starting value.
     */
    public UiConfigBuilder setSloganTextColor(int sloganTextColor) {
        this.sloganTextColor = sloganTextColor;
        return this;
    }

    public UiConfigBuilder setSloganTextSize(int sloganTextSize) {
        this.sloganTextSize = sloganTextSize;
        return this;
    }

    public UiConfigBuilder setSloganTopMargin(int sloganTopMargin) {
        this.sloganTopMargin = sloganTopMargin;
        return this;
    }


    /**
     * Raises hasStartActivityAnim and stores both ids in one call, for example
     * setStartActivityAnim(a, b) gives in = a and out = b. No method here clears the flag
     * afterwards.
     */
    public UiConfigBuilder setStartActivityAnim(int activityStartInAnim, int activityStartOutAnim) {
        this.hasStartActivityAnim = true;
        this.activityStartInAnim = activityStartInAnim;
        this.activityStartOutAnim = activityStartOutAnim;
        return this;
    }

    /**
     * statusBarBlackMode and statusBarTransparent are independent flags, so setting one leaves the
     * other as it was.
     */
    public UiConfigBuilder setStatusBarBlackMode(boolean statusBarBlackMode) {
        this.statusBarBlackMode = statusBarBlackMode;
        return this;
    }

    public UiConfigBuilder setStatusBarTransparent(boolean statusBarTransparent) {
        this.statusBarTransparent = statusBarTransparent;
        return this;
    }

    /**
     * Stored without changing the switchAcc margins.
     */
    public UiConfigBuilder setSwitchAccAlignParentRight(boolean switchAccAlignParentRight) {
        this.switchAccAlignParentRight = switchAccAlignParentRight;
        return this;
    }

    public UiConfigBuilder setSwitchAccBottomMargin(int switchAccBottomMargin) {
        this.switchAccBottomMargin = switchAccBottomMargin;
        return this;
    }

    public UiConfigBuilder setSwitchAccColor(int switchAccColor) {
        this.switchAccColor = switchAccColor;
        return this;
    }

    public UiConfigBuilder setSwitchAccHidden(boolean switchAccHidden) {
        this.switchAccHidden = switchAccHidden;
        return this;
    }

    public UiConfigBuilder setSwitchAccLeftMargin(int switchAccLeftMargin) {
        this.switchAccLeftMargin = switchAccLeftMargin;
        return this;
    }

    public UiConfigBuilder setSwitchAccRightMargin(int switchAccRightMargin) {
        this.switchAccRightMargin = switchAccRightMargin;
        return this;
    }


    /**
     * Overrides the resource text that the constructor loaded. Null replaces it too.
     */
    public UiConfigBuilder setSwitchAccText(String switchAccText) {
        this.switchAccText = switchAccText;
        return this;
    }

    public UiConfigBuilder setSwitchAccTextBold(boolean switchAccTextBold) {
        this.switchAccTextBold = switchAccTextBold;
        return this;
    }

    /**
     * Replaces the -1 default with any int.
     */
    public UiConfigBuilder setSwitchAccTextSize(int switchAccTextSize) {
        this.switchAccTextSize = switchAccTextSize;
        return this;
    }

    /**
     * The last setter, and like the others it returns this so it can end or continue a chain
     * before build().
     */
    public UiConfigBuilder setSwitchAccTopMargin(int switchAccTopMargin) {
        this.switchAccTopMargin = switchAccTopMargin;
        return this;
    }

}
