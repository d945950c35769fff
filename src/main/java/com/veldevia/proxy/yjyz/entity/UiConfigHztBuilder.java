/*
 * Holds display settings for a page built from a title bar, logo, phone number, switch-account
 * text, login button, checkbox, privacy text and privacy page, slogan, background, dialog mode and
 * page animations. The settings live in public fields, and the constructor gives them starting
 * values. Callers change them through chained setters, each of which stores its argument without
 * checks and returns the same builder. Then build passes the builder to a new UiConfigHzt. The
 * three custom privacy colors and the two animation pairs also set a boolean flag when their
 * setter runs, so the flag, not the value, shows that the caller chose them.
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
 * All fields are public, so code can assign them directly instead of calling a setter. A direct
 * assignment to cusPrivacyColorOne, cusPrivacyColorTwo, cusPrivacyColorThree or the four animation
 * ids skips the matching flag that the setters raise, and the flag would stay false.
 */
public class UiConfigHztBuilder {
    //===================标题栏相关===========
    //导航栏背景颜色,默认为白色（该属性和 navTransparent 冲突）
    public int navColor;
    //是否透明导航，默认透明
    public boolean navTransparent;
    //标题栏隐藏
    public boolean navHidden;
    //导航栏标题文字
    public String navText;
    //导航栏标题文字颜色
    public int navTextColor;
    //导航栏标题文字大小
    public int navTextSize;
    //导航栏返回图标
    public Drawable navReturnImgDrawable;
    //导航栏返回图标隐藏
    public boolean navReturnImgDrawableHidden;
    //导航栏返回图标宽度
    public int navReturnImgDrawableWidth;
    //导航栏返回图标高度
    public int navReturnImgDrawableHeight;
    //导航栏返回图标左边距
    public int navReturnImgDrawableLeftMargin;
    //导航栏返回图标右边距
    public int navReturnImgDrawableRightMargin;
    //导航栏返回图标顶部边距
    public int navReturnImgDrawableTopMargin;
    //导航栏返回关闭图标缩放类型
    public ImageView.ScaleType navCloseImgDrawableScaleType = ImageView.ScaleType.CENTER_INSIDE;


    //=========================logo 图片相关
    //logo 图标资源
    public Drawable logoImgDrawable;
    //logo 宽度
    public int logoWidth;
    //logo 高度
    public int logoHeight;
    //logo 左边距
    public int logoLeftMargin;
    //logo 顶部边距
    public int logoTopMargin;
    //logo 隐藏
    public boolean logoHidden;
    //logo 底部边距
    public int logoBottomMargin;
    //logo 右对齐边距
    public int logoRightMargin;
    //logo 右对齐
    public boolean logoAlignParentRight;


    //===========================切换账号相关
    //切换账号文字颜色
    public int switchAccColor;
    //切换账号文字是否隐藏
    public boolean switchAccHidden;
    //切换账号文字大小
    public int switchAccTextSize;
    //切换账号文字左边距
    public int switchAccLeftMargin;
    //切换账号文字顶部边距
    public int switchAccTopMargin;
    //切换账号文字
    public String switchAccText;
    //切换账号底部边距
    public int switchAccBottomMargin;
    //切换账号右侧边距
    public int switchAccRightMargin;
    //切换账号文字是否右对齐
    public boolean switchAccAlignParentRight;


    //===========================电话相关==============

    //电话颜色
    public int phoneColor;
    //电话大小
    public int phoneSize;
    //电话左边距
    public int phoneLeftMargin;
    //电话顶部边距
    public int phoneTopMargin;
    //电话隐藏
    public boolean phoneHidden;
    //电话底部边距
    public int phoneBottomMargin;
    //号码右对齐 rightMargin
    public int phoneRightMargin;
    //号码右对齐
    public boolean phoneAlignParentRight;


    //=====================登录按钮相关

    //登录按钮背景
    public Drawable loginBtnImgDrawable;
    //登录按钮文字
    public String loginBtnText;
    //登录按钮文字颜色
    public int loginBtnTextColor;
    //登录按钮文本字号
    public int loginBtnTextSize;
    //登录按钮宽度
    public int loginBtnWidth;
    //登录按钮高度
    public int loginBtnHeight;
    //登录按钮左边距
    public int loginBtnLeftMargin;
    //登录按钮顶部边距
    public int loginBtnTopMargin;
    //登录按钮隐藏
    public boolean loginBtnHidden;
    //登录按钮底部边距
    public int loginBtnBottomMargin;
    //登录按钮右对齐 rightMargin
    public int loginBtnRightMargin;
    //登录按钮右对齐
    public boolean loginBtnAlignParentRight;


    //=========================== checkbox 相关=============

    //checkbox 图片 drawable
    public Drawable checkboxImgDrawable;
    //checkbox 默认选中
    public boolean checkboxDefaultState;
    //checkbox 隐藏
    public boolean checkboxHidden;

    //===========================隐私协议相关=============

    //协议文本颜色
    public int privacyColor;

    //自定义协议1
    public String cusPrivacyNameOne;
    //自定义协议1链接
    public String cusPrivacyUrlOne;
    //自定义协议2
    public String cusPrivacyNameTwo;
    //自定义协议2链接
    public String cusPrivacyUrlTwo;
    //自定义协议3链接
    public String cusPrivacyUrlThree;


    //隐私协议左边距
    public int privacyLeftMargin;
    //隐私协议右边距
    public int privacyRightMargin;
    //隐私协议顶部边距
    public int privacyTopMargin;
    //隐私协议底部边距
    public int privacyBottomMargin;

    //开发者自定义协议1文字颜色是否已经设置
    public boolean cusPrivacyColorOneSeted;
    //开发者自定义协议1文字颜色
    public int cusPrivacyColorOne;
    //开发者自定义协议2文字颜色是否已经设置
    public boolean cusPrivacyColorTwoSeted;
    //开发者自定义协议2文字颜色
    public int cusPrivacyColorTwo;


    //移动协议文本
    public String privacyCmccText;
    //联通协议文本
    public String privacyCuccText;
    //电信协议文本
    public String privacyCtccText;
    //隐私开头文字如：“已阅读并同意”
    public String privacyTextStart;

    //开发者自定义协议 name 关联文本1
    public String privacyTextAndOne;

    //开发者自定义协议 name 关联文本2
    public String privacyTextAndTwo;

    //开发者自定义协议 name 关联文本3
    public String privacyTextAndThree;

    //隐私协议结尾文字
    public String privacyTextEnd;

    // 协议基础字色
    public int privacyBaseTextColor;
    // 协议基础字号
    public int privacyTextSize;
    //隐私协议居左
    public boolean privacyGravityLeft;
    // 隐私协议右对齐 parent
    public boolean privacyAlignParentRight;
    //开发者自定义协议3文字颜色是否已经设置
    public boolean cusPrivacyColorThreeSeted;
    //开发者自定义协议3文字颜色
    public int cusPrivacyColorThree;

    //开发者自定义协议3 name
    public String cusPrivacyNameThree;

    //隐私协议隐藏
    public boolean privacyHidden;
    //==============================页面背景相关==================
    public Drawable backgroundImgDrawable;

    //点击登录页面背景是否返回
    public boolean backgroundClickReturn;

    //==============slogan相关========
    //slogan 左边距
    public int sloganLeftMargin;
    //slogan 顶部边距
    public int sloganTopMargin;
    //slogan 底边距
    public int sloganBottomMargin;
    //slogan 字号
    public int sloganTextSize;
    //slogan 文字颜色
    public int sloganTextColor;
    //slogan 隐藏
    public boolean sloganHidden;
    //slogan 右对齐 rightMargin
    public int sloganRightMargin;
    //slogan 右对齐
    public boolean sloganAlignParentRight;

    //===============其他======================
    //是否配置了登录页面启动动画
    public boolean hasStartActivityAnim;
    //是否配置了登录页面结束动画
    public boolean hasFinishActivityAnim;
    //登录页面进场动画
    public int activityStartInAnim;
    //登录页面出场动画
    public int activityStartOutAnim;
    //登录页面 finish 进场动画
    public int activityFinishInAnim;
    //登录页面 finish 出场动画
    public int activityFinishOutAnim;
    /**
     * 沉浸式状态栏
     */
    public boolean statusBarTransparent;
    //沉浸状态栏字色主题
    public boolean statusBarBlackMode;
    /**
     * 是否设置弹框主题
     */
    public boolean dialogTheme;
    //弹框位于底部
    public boolean dialogAlignBottom;
    //弹框左边距
    public int dialogLeftMargin;
    //弹框顶部边距
    public int dialogTopMargin;
    //弹框宽度
    public int dialogWidth;
    //弹框高度
    public int dialogHeight;

    //弹框遮罩背景
    public Drawable dialogBackground;

    //点击遮罩层区域是否关闭 SDK
    public boolean dialogBackgroundClickReturn;


    /**
     * A prebuilt span for the privacy line, held beside the piece-by-piece texts
     * (privacyTextStart, the carrier texts, the custom names and joining texts, privacyTextEnd).
     * It starts null, while those pieces start as empty strings. Nothing in this class makes one
     * form override the other.
     */
    public SpannableString privacyText;


    /**
     * Text for the prompt tied to privacyPromptType. The constructor sets it to an empty string,
     * not null.
     */
    public String privacyPromptText;

    //隐私协议未勾选时的提示类型
    public int privacyPromptType;

    /**
     * These bold flags, fullScreen and privacyTextWithUnderLine are not assigned in the
     * constructor. They start false from Java field defaults and change only through their setters
     * or by direct assignment.
     */
    public boolean navTextBold;
    public boolean fullScreen;
    public boolean phoneBold;
    public boolean switchAccTextBold;
    public boolean privacyTextBold;
    public boolean loginBtnTextBold;
    public boolean sloganTextBold;
    public boolean privacyTextWithUnderLine;
    /**
     * Not assigned in the constructor, so it is null until setPrivacyUncheckToast stores the
     * caller's Toast instance as given.
     */
    public Toast privacyUncheckToast;

    //隐私协议页面 ui 配置
    public String privacyPageTitle;
    /**
     * These titles and privacyPageTitle are not assigned in the constructor, so they start null.
     * This differs from cusPrivacyNameOne and the other privacy texts, which start as empty
     * strings, so a reader must allow for both null and "" among the text fields.
     */
    public String cusPrivacyPageOneTitle;
    public String cusPrivacyPageTwoTitle;
    public String cusPrivacyPageThreeTitle;
    /**
     * Not assigned in the constructor, so it starts null, like the drawables that the constructor
     * sets to null explicitly.
     */
    public Drawable privacyPageCloseImgDrawable;
    public int checkboxLeftMargin;
    public int checkboxRightMargin;
    public int checkboxTopMargin;
    public int checkboxBottomMargin;
    public boolean privacyPageCloseImgDrawableHidden;
    public int privacyPageCloseImgDrawableWidth;
    public int privacyPageCloseImgDrawableHeight;
    /**
     * The constructor starts this at CENTER_INSIDE, the same scale type as
     * navCloseImgDrawableScaleType.
     */
    public ImageView.ScaleType privacyPageCloseImgDrawableScaleType;
    public int privacyPageTitleTextSize;
    public int privacyPageTitleTextColor;
    public boolean privacyPageTitleTextBold;
    public boolean privacyPageTitleHidden;
    /**
     * Scale factors for the checkbox, stored per axis. The constructor starts both at 1.0f, and
     * the setters accept any float, including zero or negative, without checks.
     */
    public float checkboxScaleX;
    public float checkboxScaleY;

    /**
     * Gives every field an explicit starting value except the bold flags, fullScreen,
     * privacyTextWithUnderLine, privacyUncheckToast, privacyPageCloseImgDrawable and the privacy
     * page titles, which keep Java defaults. switchAccText and loginBtnText are loaded from string
     * resources through e_2.b() and h_2.j while the constructor runs. Any exception from those
     * calls propagates out of the constructor, so no builder is made. The lookups also run even if
     * the caller replaces both texts right after.
     */
    public UiConfigHztBuilder() {
        //导航栏背景颜色,默认为白色
        navColor = Color.WHITE;
        //是否透明导航
        navTransparent = true;
        //标题栏隐藏
        navHidden = false;
        //导航栏标题文字
        navText = "";
        //导航栏标题文字颜色
        navTextColor = -13430989;
        //导航栏标题文字大小
        navTextSize = -1;
        //导航栏返回图标
        navReturnImgDrawable = null;
        //导航栏返回图标隐藏
        navReturnImgDrawableHidden = false;
        //导航栏返回图标宽度
        navReturnImgDrawableWidth = -1;
        //导航栏返回图标高度
        navReturnImgDrawableHeight = -1;
        //导航栏返回图标左边距
        navReturnImgDrawableLeftMargin = -1;
        //导航栏返回图标右边距
        navReturnImgDrawableRightMargin = -1;
        //导航栏返回图标顶部边距
        navReturnImgDrawableTopMargin = -1;

        //logo 图标资源
        logoImgDrawable = null;
        //logo 宽度
        logoWidth = -1;
        //logo 高度
        logoHeight = -1;
        //logo 左边距
        logoLeftMargin = -1;
        //logo 顶部边距
        logoTopMargin = -1;
        //logo 隐藏
        logoHidden = false;
        //logo 底部边距
        logoBottomMargin = -1;
        //logo 右对齐边距
        logoRightMargin = -1;
        //logo 右对齐
        logoAlignParentRight = false;

        //切换账号文字颜色
        switchAccColor = -14250260;
        //隐藏
        switchAccHidden = false;
        //切换账号文字大小
        switchAccTextSize = -1;
        //左边距
        switchAccLeftMargin = -1;
        //顶部边距
        switchAccTopMargin = -1;
        //切换账号文字
        switchAccText = e_2.b().getResources().getString(h_2.j(e_2.b(), "string", "yjyz_page_one_key_login_other_login"));
        //底部边距
        switchAccBottomMargin = -1;
        //右侧边距
        switchAccRightMargin = -1;
        //切换账号文字是否右对齐
        switchAccAlignParentRight = false;

        //电话颜色
        phoneColor = -13430989;
        //电话大小
        phoneSize = -1;
        //左边距
        phoneLeftMargin = -1;
        //顶部边距
        phoneTopMargin = -1;
        //隐藏
        phoneHidden = false;
        //底部边距
        phoneBottomMargin = -1;
        //号码右对齐 rightMargin
        phoneRightMargin = -1;
        //号码右对齐
        phoneAlignParentRight = false;

        //登录按钮背景
        loginBtnImgDrawable = null;
        //登录按钮文字
        loginBtnText = e_2.b().getResources().getString(h_2.j(e_2.b(), "string", "yjyz_page_one_key_login_login"));
        //登录按钮文字颜色
        loginBtnTextColor = Color.WHITE;
        //登录按钮文本字号
        loginBtnTextSize = -1;
        //登录按钮宽度
        loginBtnWidth = -1;

        //登录按钮高度
        loginBtnHeight = 45;
        //登录按钮左边距
        loginBtnLeftMargin = -1;
        //登录按钮顶部边距
        loginBtnTopMargin = -1;
        //登录按钮隐藏
        loginBtnHidden = false;
        //登录按钮底部边距
        loginBtnBottomMargin = -1;
        //登录按钮右对齐 rightMargin
        loginBtnRightMargin = -1;
        //登录按钮右对齐
        loginBtnAlignParentRight = false;

        //checkbox 图片 drawable
        checkboxImgDrawable = null;
        //checkbox 默认选中
        checkboxDefaultState = false;
        //checkbox 隐藏
        checkboxHidden = false;

        //协议文本颜色
        privacyColor = -14250260;

        //自定义协议1
        cusPrivacyNameOne = "";
        //自定义协议1链接
        cusPrivacyUrlOne = "";
        //自定义协议2
        cusPrivacyNameTwo = "";
        //自定义协议2链接
        cusPrivacyUrlTwo = "";

        //自定义协议3链接
        cusPrivacyUrlThree = "";

        //隐私协议左边距
        privacyLeftMargin = -1;
        //隐私协议右边距
        privacyRightMargin = -1;
        //隐私协议顶部边距
        privacyTopMargin = -1;
        //隐私协议底部边距
        privacyBottomMargin = -1;

        //开发者自定义协议1文字颜色是否已经设置
        cusPrivacyColorOneSeted = false;
        //开发者自定义协议1文字颜色
        cusPrivacyColorOne = -14250260;
        //开发者自定义协议2文字颜色是否已经设置
        cusPrivacyColorTwoSeted = false;
        //开发者自定义协议2文字颜色
        cusPrivacyColorTwo = -14250260;

        //移动协议文本
        privacyCmccText = "";
        //联通协议文本
        privacyCuccText = "";
        //电信协议文本
        privacyCtccText = "";
        //隐私开头文字如：“已阅读并同意”
        privacyTextStart = "";
        //开发者自定义协议 name 关联文本1
        privacyTextAndOne = "";
        //开发者自定义协议 name 关联文本2
        privacyTextAndTwo = "";
        //开发者自定义协议 name 关联文本3
        privacyTextAndThree = "";
        //隐私协议结尾文字
        privacyTextEnd = "";

        // 协议基础字色
        privacyBaseTextColor = -13430989;
        // 协议基础字号
        privacyTextSize = -1;
        //隐私协议居左
        privacyGravityLeft = true;
        //隐私协议右对齐 parent
        privacyAlignParentRight = false;
        //开发者自定义协议3文字颜色是否已经设置
        cusPrivacyColorThreeSeted = false;
        //开发者自定义协议3文字颜色
        cusPrivacyColorThree = -14250260;
        //开发者自定义协议3 name
        cusPrivacyNameThree = "";
        //隐私协议隐藏
        privacyHidden = false;

        // A null background means no drawable was supplied. Calling setBackgroundImgDrawable(null)
        // returns the builder to this same state.
        backgroundImgDrawable = null;
        //点击登录页面背景是否返回
        backgroundClickReturn = false;

        //slogan 左边距
        sloganLeftMargin = -1;
        //slogan 顶部边距
        sloganTopMargin = -1;
        //slogan 底边距
        sloganBottomMargin = -1;
        //slogan 字号
        sloganTextSize = -1;
        //slogan 文字颜色
        sloganTextColor = 0xFF999999;
        //slogan 隐藏
        sloganHidden = false;
        //slogan 右对齐 rightMargin
        sloganRightMargin = -1;
        //slogan 右对齐
        sloganAlignParentRight = false;

        //是否配置了登录页面启动动画
        hasStartActivityAnim = false;
        //是否配置了登录页面结束动画
        hasFinishActivityAnim = false;
        //登录页面进场动画
        activityStartInAnim = -1;
        //登录页面出场动画
        activityStartOutAnim = -1;
        //登录页面 finish 进场动画
        activityFinishInAnim = -1;
        //登录页面 finish 出场动画
        activityFinishOutAnim = -1;

        //沉浸式状态栏
        statusBarTransparent = false;

        // Both status bar flags start false and are stored independently. setStatusBarTransparent
        // does not touch statusBarBlackMode, and setStatusBarBlackMode does not touch
        // statusBarTransparent.
        statusBarBlackMode = false;


        //是否设置弹框主题
        dialogTheme = false;
        //弹框位于底部
        dialogAlignBottom = false;
        //弹框左边距
        dialogLeftMargin = -1;
        //弹框顶部边距
        dialogTopMargin = -1;
        //弹框宽度
        dialogWidth = -1;
        //弹框高度
        dialogHeight = -1;
        //弹框遮罩背景
        dialogBackground = null;
        //点击遮罩层区域是否关闭 SDK
        dialogBackgroundClickReturn = false;


        // Null here, while the piece texts start as empty strings, so code that wants to know
        // whether a prebuilt span was given can test for null.
        privacyText = null;

        // An empty string rather than null, so string calls on it do not fail until a caller
        // stores null through setPrivacyPromptType's sibling setPrivacyPromptText.
        privacyPromptText = "";

        // The starting prompt type is 1. No other type values are named in this class, and
        // setPrivacyPromptType stores any int unchanged.
        privacyPromptType = 1;


        // Gives the value CENTER_INSIDE, which matches the field's declaration and
        // privacyPageCloseImgDrawableScaleType, so the two close icons start with one scale type.
        navCloseImgDrawableScaleType = ImageView.ScaleType.CENTER_INSIDE;

        // Like most sizes, margins and animation ids here, the checkbox margins start at -1. No
        // flag comes with them, so calling setCheckboxLeftMargin(-1) leaves the builder in exactly
        // the state it had before any call.
        checkboxLeftMargin = -1;
        checkboxRightMargin = -1;
        checkboxTopMargin = -1;
        checkboxBottomMargin = -1;
        // The privacy page close icon starts visible, matching navReturnImgDrawableHidden, which
        // also starts false.
        privacyPageCloseImgDrawableHidden = false;
        // Width and height start at -1 and are set separately. For example,
        // setPrivacyPageCloseImgDrawableWidth(30) alone leaves the height at -1.
        privacyPageCloseImgDrawableWidth = -1;
        privacyPageCloseImgDrawableHeight = -1;
        privacyPageCloseImgDrawableScaleType = ImageView.ScaleType.CENTER_INSIDE;
        // Title size starts at -1, the same starting value as navTextSize and privacyTextSize.
        privacyPageTitleTextSize = -1;
        // This starting color is the same int used for navTextColor, phoneColor and
        // privacyBaseTextColor. Changing one of them through its setter leaves the others at that
        // shared value.
        privacyPageTitleTextColor = -13430989;
        privacyPageTitleTextBold = false;
        privacyPageTitleHidden = false;
        // Both axes start at 1.0f. setCheckboxScaleX(2f) alone gives scales 2.0f and 1.0f, because
        // the two are never tied together here.
        checkboxScaleX = 1.0f;
        checkboxScaleY = 1.0f;
    }

    //导航栏背景
    public UiConfigHztBuilder setNavColor(int navColor) {
        // Storing a color does not change navTransparent, which starts true. Both values reach the
        // built config, even though the field comment marks them as conflicting.
        this.navColor = navColor;
        return this;
    }

    //是否透明导航
    public UiConfigHztBuilder setNavTransparent(boolean navTransparent) {
        this.navTransparent = navTransparent;
        return this;
    }

    //标题栏隐藏
    public UiConfigHztBuilder setNavHidden(boolean navHidden) {
        this.navHidden = navHidden;
        return this;
    }

    //导航栏标题文字
    public UiConfigHztBuilder setNavText(String navText) {
        // Stores the argument as given, so passing null replaces the empty-string default with
        // null.
        this.navText = navText;
        return this;
    }

    //导航栏标题文字颜色
    public UiConfigHztBuilder setNavTextColor(int navTextColor) {
        this.navTextColor = navTextColor;
        return this;
    }

    //导航栏标题文字大小
    public UiConfigHztBuilder setNavTextSize(int navTextSize) {
        // The stored int is not converted or range-checked. The starting value is -1.
        this.navTextSize = navTextSize;
        return this;
    }

    //导航栏返回图标
    public UiConfigHztBuilder setNavReturnImgDrawable(Drawable navReturnImgDrawable) {
        // Stores the caller's Drawable reference itself. Passing null returns to the constructor's
        // starting state.
        this.navReturnImgDrawable = navReturnImgDrawable;
        return this;
    }

    //导航栏返回图标隐藏
    public UiConfigHztBuilder setNavReturnImgDrawableHidden(boolean navReturnImgDrawableHidden) {
        // Hiding is a separate flag from the drawable. A drawable set through
        // setNavReturnImgDrawable stays stored while this flag is true.
        this.navReturnImgDrawableHidden = navReturnImgDrawableHidden;
        return this;
    }

    //导航栏返回图标宽度
    public UiConfigHztBuilder setNavReturnImgDrawableWidth(int navReturnImgDrawableWidth) {
        this.navReturnImgDrawableWidth = navReturnImgDrawableWidth;
        return this;
    }

    //导航栏返回图标高度
    public UiConfigHztBuilder setNavReturnImgDrawableHeight(int navReturnImgDrawableHeight) {
        this.navReturnImgDrawableHeight = navReturnImgDrawableHeight;
        return this;
    }

    //导航栏返回图标左边距
    public UiConfigHztBuilder setNavReturnImgDrawableLeftMargin(int navReturnImgDrawableLeftMargin) {
        this.navReturnImgDrawableLeftMargin = navReturnImgDrawableLeftMargin;
        return this;
    }

    //导航栏返回图标右边距
    public UiConfigHztBuilder setNavReturnImgDrawableRightMargin(int navReturnImgDrawableRightMargin) {
        this.navReturnImgDrawableRightMargin = navReturnImgDrawableRightMargin;
        return this;
    }

    //导航栏返回图标顶部边距
    public UiConfigHztBuilder setNavReturnImgDrawableTopMargin(int navReturnImgDrawableTopMargin) {
        this.navReturnImgDrawableTopMargin = navReturnImgDrawableTopMargin;
        return this;
    }

    //logo 图标资源
    public UiConfigHztBuilder setLogoImgDrawable(Drawable logoImgDrawable) {
        // Keeps the caller's Drawable reference. The logo's size and margins are separate fields
        // and keep -1 unless set.
        this.logoImgDrawable = logoImgDrawable;
        return this;
    }

    //logo 宽度
    public UiConfigHztBuilder setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
        return this;
    }

    //logo 高度
    public UiConfigHztBuilder setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
        return this;
    }

    //logo 左边距
    public UiConfigHztBuilder setLogoLeftMargin(int logoLeftMargin) {
        this.logoLeftMargin = logoLeftMargin;
        return this;
    }

    //logo 顶部边距
    public UiConfigHztBuilder setLogoTopMargin(int logoTopMargin) {
        this.logoTopMargin = logoTopMargin;
        return this;
    }

    //logo 隐藏
    public UiConfigHztBuilder setLogoHidden(boolean logoHidden) {
        // Only flips the flag. The logo drawable, size and margins stay stored and can be read by
        // whatever consumes the config.
        this.logoHidden = logoHidden;
        return this;
    }

    //logo 底部边距
    public UiConfigHztBuilder setLogoBottomMargin(int logoBottomMargin) {
        this.logoBottomMargin = logoBottomMargin;
        return this;
    }

    //logo 右对齐边距
    public UiConfigHztBuilder setLogoRightMargin(int logoRightMargin) {
        this.logoRightMargin = logoRightMargin;
        return this;
    }

    //logo 右对齐
    public UiConfigHztBuilder setLogoAlignParentRight(boolean logoAlignParentRight) {
        // Right alignment is a flag separate from logoRightMargin. Setting the flag does not give
        // the margin a value, so it stays -1 unless setLogoRightMargin is called.
        this.logoAlignParentRight = logoAlignParentRight;
        return this;
    }


    //切换账号文字颜色
    public UiConfigHztBuilder setSwitchAccColor(int switchAccColor) {
        this.switchAccColor = switchAccColor;
        return this;
    }

    //隐藏
    public UiConfigHztBuilder setSwitchAccHidden(boolean switchAccHidden) {
        this.switchAccHidden = switchAccHidden;
        return this;
    }

    //切换账号文字大小
    public UiConfigHztBuilder setSwitchAccTextSize(int switchAccTextSize) {
        this.switchAccTextSize = switchAccTextSize;
        return this;
    }

    //左边距
    public UiConfigHztBuilder setSwitchAccLeftMargin(int switchAccLeftMargin) {
        this.switchAccLeftMargin = switchAccLeftMargin;
        return this;
    }

    //顶部边距
    public UiConfigHztBuilder setSwitchAccTopMargin(int switchAccTopMargin) {
        this.switchAccTopMargin = switchAccTopMargin;
        return this;
    }

    //切换账号文字
    public UiConfigHztBuilder setSwitchAccText(String switchAccText) {
        // Replaces the text loaded from the string resource in the constructor. Null is stored as
        // given.
        this.switchAccText = switchAccText;
        return this;
    }

    //底部边距
    public UiConfigHztBuilder setSwitchAccBottomMargin(int switchAccBottomMargin) {
        this.switchAccBottomMargin = switchAccBottomMargin;
        return this;
    }

    //右侧边距
    public UiConfigHztBuilder setSwitchAccRightMargin(int switchAccRightMargin) {
        this.switchAccRightMargin = switchAccRightMargin;
        return this;
    }

    //切换账号文字是否右对齐
    public UiConfigHztBuilder setSwitchAccAlignParentRight(boolean switchAccAlignParentRight) {
        // Independent of switchAccRightMargin, which keeps its own value whether or not this flag
        // is set.
        this.switchAccAlignParentRight = switchAccAlignParentRight;
        return this;
    }


    //电话颜色
    public UiConfigHztBuilder setPhoneColor(int phoneColor) {
        this.phoneColor = phoneColor;
        return this;
    }

    //电话大小
    public UiConfigHztBuilder setPhoneSize(int phoneSize) {
        this.phoneSize = phoneSize;
        return this;
    }

    //电话左边距
    public UiConfigHztBuilder setPhoneLeftMargin(int phoneLeftMargin) {
        this.phoneLeftMargin = phoneLeftMargin;
        return this;
    }

    //电话顶部边距
    public UiConfigHztBuilder setPhoneTopMargin(int phoneTopMargin) {
        this.phoneTopMargin = phoneTopMargin;
        return this;
    }

    //电话隐藏
    public UiConfigHztBuilder setPhoneHidden(boolean phoneHidden) {
        // Only the flag changes. phoneColor, phoneSize and the margins keep their values while
        // hidden.
        this.phoneHidden = phoneHidden;
        return this;
    }

    //电话底部边距
    public UiConfigHztBuilder setPhoneBottomMargin(int phoneBottomMargin) {
        this.phoneBottomMargin = phoneBottomMargin;
        return this;
    }

    //号码右对齐 rightMargin
    public UiConfigHztBuilder setPhoneRightMargin(int phoneRightMargin) {
        this.phoneRightMargin = phoneRightMargin;
        return this;
    }

    //号码右对齐
    public UiConfigHztBuilder setPhoneAlignParentRight(boolean phoneAlignParentRight) {
        // Paired with phoneRightMargin the same way as the logo and switch-account fields. The
        // margin is not set by this call.
        this.phoneAlignParentRight = phoneAlignParentRight;
        return this;
    }


    //登录按钮背景
    public UiConfigHztBuilder setLoginBtnImgDrawable(Drawable loginBtnImgDrawable) {
        this.loginBtnImgDrawable = loginBtnImgDrawable;
        return this;
    }

    //登录按钮文字
    public UiConfigHztBuilder setLoginBtnText(String loginBtnText) {
        // Overrides the string loaded from resources at construction. There is no way back to the
        // resource text except building a new builder or storing that text again.
        this.loginBtnText = loginBtnText;
        return this;
    }

    //登录按钮文字颜色
    public UiConfigHztBuilder setLoginBtnTextColor(int loginBtnTextColor) {
        this.loginBtnTextColor = loginBtnTextColor;
        return this;
    }

    //登录按钮文本字号
    public UiConfigHztBuilder setLoginBtnTextSize(int loginBtnTextSize) {
        this.loginBtnTextSize = loginBtnTextSize;
        return this;
    }

    //登录按钮宽度
    public UiConfigHztBuilder setLoginBtnWidth(int loginBtnWidth) {
        this.loginBtnWidth = loginBtnWidth;
        return this;
    }

    //登录按钮高度
    public UiConfigHztBuilder setLoginBtnHeight(int loginBtnHeight) {
        // The login button height is the one size field that starts at 45 rather than -1. Storing
        // -1 here therefore differs from the starting state, unlike most other sizes.
        this.loginBtnHeight = loginBtnHeight;
        return this;
    }

    //登录按钮左边距
    public UiConfigHztBuilder setLoginBtnLeftMargin(int loginBtnLeftMargin) {
        this.loginBtnLeftMargin = loginBtnLeftMargin;
        return this;
    }

    //登录按钮顶部边距
    public UiConfigHztBuilder setLoginBtnTopMargin(int loginBtnTopMargin) {
        this.loginBtnTopMargin = loginBtnTopMargin;
        return this;
    }

    //登录按钮隐藏
    public UiConfigHztBuilder setLoginBtnHidden(boolean loginBtnHidden) {
        this.loginBtnHidden = loginBtnHidden;
        return this;
    }

    //登录按钮底部边距
    public UiConfigHztBuilder setLoginBtnBottomMargin(int loginBtnBottomMargin) {
        this.loginBtnBottomMargin = loginBtnBottomMargin;
        return this;
    }

    //登录按钮右对齐 rightMargin
    public UiConfigHztBuilder setLoginBtnRightMargin(int loginBtnRightMargin) {
        this.loginBtnRightMargin = loginBtnRightMargin;
        return this;
    }

    //登录按钮右对齐
    public UiConfigHztBuilder setLoginBtnAlignParentRight(boolean loginBtnAlignParentRight) {
        this.loginBtnAlignParentRight = loginBtnAlignParentRight;
        return this;
    }

    //checkbox 图片 drawable
    public UiConfigHztBuilder setCheckboxImgDrawable(Drawable checkboxImgDrawable) {
        // Stores one Drawable for the checkbox. The scale and margins are set through the separate
        // setters further down.
        this.checkboxImgDrawable = checkboxImgDrawable;
        return this;
    }

    //checkbox 默认选中
    public UiConfigHztBuilder setCheckboxDefaultState(boolean checkboxDefaultState) {
        // Sets the starting checked state only. The builder holds no later checked state.
        this.checkboxDefaultState = checkboxDefaultState;
        return this;
    }

    //checkbox 隐藏
    public UiConfigHztBuilder setCheckboxHidden(boolean checkboxHidden) {
        // Hiding the checkbox does not change checkboxDefaultState, so both values reach the built
        // config.
        this.checkboxHidden = checkboxHidden;
        return this;
    }

    //协议文本颜色
    public UiConfigHztBuilder setPrivacyColor(int privacyColor) {
        // privacyColor and the three custom colors all start at the same int. Setting privacyColor
        // does not change cusPrivacyColorOne, Two or Three.
        this.privacyColor = privacyColor;
        return this;
    }

    //自定义协议1
    public UiConfigHztBuilder setCusPrivacyNameOne(String cusPrivacyNameOne) {
        // Name and URL are separate fields that both start as "". Setting one does not require or
        // change the other.
        this.cusPrivacyNameOne = cusPrivacyNameOne;
        return this;
    }

    //自定义协议1链接
    public UiConfigHztBuilder setCusPrivacyUrlOne(String cusPrivacyUrlOne) {
        this.cusPrivacyUrlOne = cusPrivacyUrlOne;
        return this;
    }

    //自定义协议2
    public UiConfigHztBuilder setCusPrivacyNameTwo(String cusPrivacyNameTwo) {
        this.cusPrivacyNameTwo = cusPrivacyNameTwo;
        return this;
    }

    //自定义协议2链接
    public UiConfigHztBuilder setCusPrivacyUrlTwo(String cusPrivacyUrlTwo) {
        this.cusPrivacyUrlTwo = cusPrivacyUrlTwo;
        return this;
    }


    //自定义协议3链接
    public UiConfigHztBuilder setCusPrivacyUrlThree(String cusPrivacyUrlThree) {
        // The third custom item's URL. Its name is set through setCusPrivacyNameThree, which sits
        // further down in the class.
        this.cusPrivacyUrlThree = cusPrivacyUrlThree;
        return this;
    }

    //协议居左
    public UiConfigHztBuilder setPrivacyGravityLeft(boolean privacyGravityLeft) {
        // Starts true. Stored separately from privacyAlignParentRight, so both can be true at once
        // in the built config.
        this.privacyGravityLeft = privacyGravityLeft;
        return this;
    }

    //协议右对齐
    public UiConfigHztBuilder setPrivacyAlignParentRight(boolean privacyAlignParentRight) {
        this.privacyAlignParentRight = privacyAlignParentRight;
        return this;
    }

    //隐私协议左边距
    public UiConfigHztBuilder setPrivacyLeftMargin(int privacyLeftMargin) {
        this.privacyLeftMargin = privacyLeftMargin;
        return this;
    }

    //隐私协议右边距
    public UiConfigHztBuilder setPrivacyRightMargin(int privacyRightMargin) {
        this.privacyRightMargin = privacyRightMargin;
        return this;
    }

    //隐私协议顶部边距
    public UiConfigHztBuilder setPrivacyTopMargin(int privacyTopMargin) {
        this.privacyTopMargin = privacyTopMargin;
        return this;
    }

    //隐私协议底部边距
    public UiConfigHztBuilder setPrivacyBottomMargin(int privacyBottomMargin) {
        this.privacyBottomMargin = privacyBottomMargin;
        return this;
    }


    //开发者自定义协议1文字颜色
    public UiConfigHztBuilder setCusPrivacyColorOne(int cusPrivacyColorOne) {
        // Raises the flag before storing the color. No setter sets it back to false. For example,
        // setCusPrivacyColorOne(-14250260) leaves the color equal to its starting value but still
        // turns the flag to true, so a reader can tell a chosen color from the default.
        this.cusPrivacyColorOneSeted = true;
        this.cusPrivacyColorOne = cusPrivacyColorOne;
        return this;
    }

    //开发者自定义协议2文字颜色
    public UiConfigHztBuilder setCusPrivacyColorTwo(int cusPrivacyColorTwo) {
        // Same flag-then-value steps as setCusPrivacyColorOne, applied to the second custom item.
        this.cusPrivacyColorTwoSeted = true;
        this.cusPrivacyColorTwo = cusPrivacyColorTwo;
        return this;
    }


    //移动协议文本
    public UiConfigHztBuilder setPrivacyCmccText(String privacyCmccText) {
        // The three carrier texts start as "" and are stored as given, so each can be set
        // independently.
        this.privacyCmccText = privacyCmccText;
        return this;
    }

    //联通协议文本
    public UiConfigHztBuilder setPrivacyCuccText(String privacyCuccText) {
        this.privacyCuccText = privacyCuccText;
        return this;
    }

    //电信协议文本
    public UiConfigHztBuilder setPrivacyCtccText(String privacyCtccText) {
        this.privacyCtccText = privacyCtccText;
        return this;
    }

    // 协议基础字色
    public UiConfigHztBuilder setPrivacyBaseTextColor(int privacyBaseTextColor) {
        this.privacyBaseTextColor = privacyBaseTextColor;
        return this;
    }

    // 协议基础字号
    public UiConfigHztBuilder setPrivacyTextSize(int privacyTextSize) {
        // Stores the base privacy text size unchanged. The starting value is -1.
        this.privacyTextSize = privacyTextSize;
        return this;
    }

    //开发者自定义协议3文字颜色
    public UiConfigHztBuilder setCusPrivacyColorThree(int cusPrivacyColorThree) {
        // Same flag-then-value steps as the first two custom colors. Calling it twice keeps the
        // flag true and leaves the last color.
        this.cusPrivacyColorThreeSeted = true;
        this.cusPrivacyColorThree = cusPrivacyColorThree;
        return this;
    }

    //隐私协议隐藏
    public UiConfigHztBuilder setPrivacyHidden(boolean privacyHidden) {
        // Only the flag changes. All privacy texts, colors and margins stay stored.
        this.privacyHidden = privacyHidden;
        return this;
    }

    //隐私开头文字如：“已阅读并同意”
    public UiConfigHztBuilder setPrivacyTextStart(String privacyTextStart) {
        // The opening text starts as "" like the other privacy pieces. Null is stored as given.
        this.privacyTextStart = privacyTextStart;
        return this;
    }

    //开发者自定义协议 name 关联文本1
    public UiConfigHztBuilder setPrivacyTextAndOne(String privacyTextAndOne) {
        // The joining texts for items one to three are separate fields. Setting one leaves the
        // others at "".
        this.privacyTextAndOne = privacyTextAndOne;
        return this;
    }

    //开发者自定义协议 name 关联文本2
    public UiConfigHztBuilder setPrivacyTextAndTwo(String privacyTextAndTwo) {
        this.privacyTextAndTwo = privacyTextAndTwo;
        return this;
    }

    //开发者自定义协议 name 关联文本3
    public UiConfigHztBuilder setPrivacyTextAndThree(String privacyTextAndThree) {
        this.privacyTextAndThree = privacyTextAndThree;
        return this;
    }

    //隐私协议结尾文字
    public UiConfigHztBuilder setPrivacyTextEnd(String privacyTextEnd) {
        this.privacyTextEnd = privacyTextEnd;
        return this;
    }

    //开发者自定义协议3 name
    public UiConfigHztBuilder setCusPrivacyNameThree(String cusPrivacyNameThree) {
        // Pairs with cusPrivacyUrlThree and cusPrivacyColorThree to form the third custom privacy
        // item.
        this.cusPrivacyNameThree = cusPrivacyNameThree;
        return this;
    }

    //登录页面背景图片
    public UiConfigHztBuilder setBackgroundImgDrawable(Drawable backgroundImgDrawable) {
        this.backgroundImgDrawable = backgroundImgDrawable;
        return this;
    }

    //点击登录页面背景是否返回
    public UiConfigHztBuilder setBackgroundClickReturn(boolean backgroundClickReturn) {
        // Stored separately from dialogBackgroundClickReturn. This one starts false for the page
        // background.
        this.backgroundClickReturn = backgroundClickReturn;
        return this;
    }

    //slogan 左边距
    public UiConfigHztBuilder setSloganLeftMargin(int sloganLeftMargin) {
        this.sloganLeftMargin = sloganLeftMargin;
        return this;
    }

    //slogan 顶部边距
    public UiConfigHztBuilder setSloganTopMargin(int sloganTopMargin) {
        this.sloganTopMargin = sloganTopMargin;
        return this;
    }

    //slogan 底边距
    public UiConfigHztBuilder setSloganBottomMargin(int sloganBottomMargin) {
        this.sloganBottomMargin = sloganBottomMargin;
        return this;
    }

    //slogan 字号
    public UiConfigHztBuilder setSloganTextSize(int sloganTextSize) {
        this.sloganTextSize = sloganTextSize;
        return this;
    }

    //slogan 文字颜色
    public UiConfigHztBuilder setSloganTextColor(int sloganTextColor) {
        // The slogan color starts at 0xFF999999. This is the one color default here written as a
        // hex literal, and the setter stores any int.
        this.sloganTextColor = sloganTextColor;
        return this;
    }

    //slogan 隐藏
    public UiConfigHztBuilder setSloganHidden(boolean sloganHidden) {
        this.sloganHidden = sloganHidden;
        return this;
    }

    //slogan 右对齐 rightMargin
    public UiConfigHztBuilder setSloganRightMargin(int sloganRightMargin) {
        this.sloganRightMargin = sloganRightMargin;
        return this;
    }

    //slogan 右对齐
    public UiConfigHztBuilder setSloganAlignParentRight(boolean sloganAlignParentRight) {
        this.sloganAlignParentRight = sloganAlignParentRight;
        return this;
    }

    //登录页面进场动画
    public UiConfigHztBuilder setStartActivityAnim(int activityStartInAnim, int activityStartOutAnim) {
        // Raises hasStartActivityAnim and stores both ids together, so a caller can't set one
        // without the other. A second call overwrites both ids, and the flag stays true. The flag
        // lets 0 or -1 be chosen ids.
        this.hasStartActivityAnim = true;
        this.activityStartInAnim = activityStartInAnim;
        this.activityStartOutAnim = activityStartOutAnim;
        return this;
    }

    //登录页面 finish 进场动画
    public UiConfigHztBuilder setFinishActivityAnim(int activityFinishInAnim, int activityFinishOutAnim) {
        // Same as setStartActivityAnim but for the finish pair and hasFinishActivityAnim. The
        // start and finish pairs are independent.
        this.hasFinishActivityAnim = true;
        this.activityFinishInAnim = activityFinishInAnim;
        this.activityFinishOutAnim = activityFinishOutAnim;
        return this;
    }

    /**
     * 沉浸式状态栏
     */
    public UiConfigHztBuilder setStatusBarTransparent(boolean statusBarTransparent) {
        this.statusBarTransparent = statusBarTransparent;
        return this;
    }

    //沉浸状态栏字色主题
    public UiConfigHztBuilder setStatusBarBlackMode(boolean statusBarBlackMode) {
        this.statusBarBlackMode = statusBarBlackMode;
        return this;
    }


    /**
     * 是否设置弹框主题
     */
    public UiConfigHztBuilder setDialogTheme(boolean dialogTheme) {
        // Only the flag is stored. The dialog position, size and mask fields keep their own values
        // whether or not it is set.
        this.dialogTheme = dialogTheme;
        return this;
    }

    //弹框位于底部
    public UiConfigHztBuilder setDialogAlignBottom(boolean dialogAlignBottom) {
        this.dialogAlignBottom = dialogAlignBottom;
        return this;
    }

    //弹框左边距
    public UiConfigHztBuilder setDialogLeftMargin(int dialogLeftMargin) {
        this.dialogLeftMargin = dialogLeftMargin;
        return this;
    }

    //弹框顶部边距
    public UiConfigHztBuilder setDialogTopMargin(int dialogTopMargin) {
        this.dialogTopMargin = dialogTopMargin;
        return this;
    }

    //弹框宽度
    public UiConfigHztBuilder setDialogWidth(int dialogWidth) {
        // Dialog width and height start at -1 and are stored separately.
        this.dialogWidth = dialogWidth;
        return this;
    }

    //弹框高度
    public UiConfigHztBuilder setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
        return this;
    }

    //設置彈框遮罩
    public UiConfigHztBuilder setDialogMaskBackground(Drawable dialogBackground) {
        // Stores into the field named dialogBackground, even though the setter name says mask
        // background.
        this.dialogBackground = dialogBackground;
        return this;
    }

    //點擊遮罩層區域是否關閉 SDK
    public UiConfigHztBuilder setDialogMaskBackgroundClickReturn(boolean dialogBackgroundClickReturn) {
        // Writes dialogBackgroundClickReturn. The setter name and the field name differ, so a
        // search by either name is needed.
        this.dialogBackgroundClickReturn = dialogBackgroundClickReturn;
        return this;
    }

    /**
     * Stores the caller's SpannableString reference. The separate privacy text pieces stay as they
     * are.
     */
    public UiConfigHztBuilder setPrivacyText(SpannableString privacyText) {
        this.privacyText = privacyText;
        return this;
    }

    /**
     * Replaces the empty-string default. Null is stored as given.
     */
    public UiConfigHztBuilder setPrivacyPromptText(String privacyPromptText) {
        this.privacyPromptText = privacyPromptText;
        return this;
    }

    /**
     * Any int is accepted. The starting value is 1.
     */
    public UiConfigHztBuilder setPrivacyPromptType(int privacyPromptType) {
        this.privacyPromptType = privacyPromptType;
        return this;
    }

    /**
     * Sets one of the bold flags, which otherwise stay false from Java defaults.
     */
    public UiConfigHztBuilder setNavTextBold(boolean navTextBold) {
        this.navTextBold = navTextBold;
        return this;
    }

    /**
     * Overwrites the CENTER_INSIDE start. Null is stored as given.
     */
    public UiConfigHztBuilder setNavCloseImgDrawableScaleType(ImageView.ScaleType navCloseImgDrawableScaleType) {
        this.navCloseImgDrawableScaleType = navCloseImgDrawableScaleType;
        return this;
    }

    /**
     * Not assigned in the constructor, so it stays false unless set here or by direct assignment.
     */
    public UiConfigHztBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /**
     * The phone, switch-account, privacy, login-button and slogan bold setters each write only
     * their own flag.
     */
    public UiConfigHztBuilder setPhoneBold(boolean phoneBold) {
        this.phoneBold = phoneBold;
        return this;
    }

    public UiConfigHztBuilder setSwitchAccTextBold(boolean switchAccTextBold) {
        this.switchAccTextBold = switchAccTextBold;
        return this;
    }

    public UiConfigHztBuilder setPrivacyTextBold(boolean privacyTextBold) {
        this.privacyTextBold = privacyTextBold;
        return this;
    }

    public UiConfigHztBuilder setLoginBtnTextBold(boolean loginBtnTextBold) {
        this.loginBtnTextBold = loginBtnTextBold;
        return this;
    }

    public UiConfigHztBuilder setSloganTextBold(boolean sloganTextBold) {
        this.sloganTextBold = sloganTextBold;
        return this;
    }

    /**
     * Stored independently of privacyTextBold. Both can be true.
     */
    public UiConfigHztBuilder setPrivacyTextWithUnderLine(boolean privacyTextWithUnderLine) {
        this.privacyTextWithUnderLine = privacyTextWithUnderLine;
        return this;
    }


    /**
     * Keeps the caller's Toast instance. The builder neither creates nor shows it.
     */
    public UiConfigHztBuilder setPrivacyUncheckToast(Toast privacyUncheckToast) {
        this.privacyUncheckToast = privacyUncheckToast;
        return this;
    }


    /**
     * Before this call the field is null, not "".
     */
    public UiConfigHztBuilder setPrivacyPageTitle(String privacyPageTitle) {
        this.privacyPageTitle = privacyPageTitle;
        return this;
    }

    /**
     * Titles for the pages of custom items one to three. They start null and each is set on its
     * own.
     */
    public UiConfigHztBuilder setCusPrivacyPageOneTitle(String cusPrivacyPageOneTitle) {
        this.cusPrivacyPageOneTitle = cusPrivacyPageOneTitle;
        return this;
    }

    public UiConfigHztBuilder setCusPrivacyPageTwoTitle(String cusPrivacyPageTwoTitle) {
        this.cusPrivacyPageTwoTitle = cusPrivacyPageTwoTitle;
        return this;
    }

    public UiConfigHztBuilder setCusPrivacyPageThreeTitle(String cusPrivacyPageThreeTitle) {
        this.cusPrivacyPageThreeTitle = cusPrivacyPageThreeTitle;
        return this;
    }

    /**
     * Stores the Drawable reference. Its hidden flag, size and scale type are separate fields set
     * by the setters below.
     */
    public UiConfigHztBuilder setPrivacyPageCloseImgDrawable(Drawable privacyPageCloseImgDrawable) {
        this.privacyPageCloseImgDrawable = privacyPageCloseImgDrawable;
        return this;
    }

    /**
     * The checkbox margins start at -1 and are written one side at a time.
     */
    public UiConfigHztBuilder setCheckboxLeftMargin(int checkboxLeftMargin) {
        this.checkboxLeftMargin = checkboxLeftMargin;
        return this;
    }

    public UiConfigHztBuilder setCheckboxRightMargin(int checkboxRightMargin) {
        this.checkboxRightMargin = checkboxRightMargin;
        return this;
    }

    public UiConfigHztBuilder setCheckboxTopMargin(int checkboxTopMargin) {
        this.checkboxTopMargin = checkboxTopMargin;
        return this;
    }

    public UiConfigHztBuilder setCheckboxBottomMargin(int checkboxBottomMargin) {
        this.checkboxBottomMargin = checkboxBottomMargin;
        return this;
    }

    /**
     * Only the flag changes. A drawable stored through setPrivacyPageCloseImgDrawable stays set.
     */
    public UiConfigHztBuilder setPrivacyPageCloseImgDrawableHidden(boolean privacyPageCloseImgDrawableHidden) {
        this.privacyPageCloseImgDrawableHidden = privacyPageCloseImgDrawableHidden;
        return this;
    }

    /**
     * Width and height are stored separately and start at -1.
     */
    public UiConfigHztBuilder setPrivacyPageCloseImgDrawableWidth(int privacyPageCloseImgDrawableWidth) {
        this.privacyPageCloseImgDrawableWidth = privacyPageCloseImgDrawableWidth;
        return this;
    }

    public UiConfigHztBuilder setPrivacyPageCloseImgDrawableHeight(int privacyPageCloseImgDrawableHeight) {
        this.privacyPageCloseImgDrawableHeight = privacyPageCloseImgDrawableHeight;
        return this;
    }

    /**
     * Overwrites CENTER_INSIDE. Null is stored as given.
     */
    public UiConfigHztBuilder setPrivacyPageCloseImgDrawableScaleType(ImageView.ScaleType privacyPageCloseImgDrawableScaleType) {
        this.privacyPageCloseImgDrawableScaleType = privacyPageCloseImgDrawableScaleType;
        return this;
    }

    /**
     * Starts at -1. Stored unchanged.
     */
    public UiConfigHztBuilder setPrivacyPageTitleTextSize(int privacyPageTitleTextSize) {
        this.privacyPageTitleTextSize = privacyPageTitleTextSize;
        return this;
    }

    /**
     * Replaces the shared starting color only for the privacy page title.
     */
    public UiConfigHztBuilder setPrivacyPageTitleTextColor(int privacyPageTitleTextColor) {
        this.privacyPageTitleTextColor = privacyPageTitleTextColor;
        return this;
    }

    /**
     * Starts false from the constructor.
     */
    public UiConfigHztBuilder setPrivacyPageTitleTextBold(boolean privacyPageTitleTextBold) {
        this.privacyPageTitleTextBold = privacyPageTitleTextBold;
        return this;
    }

    /**
     * Hides the title without clearing privacyPageTitle or the custom page titles.
     */
    public UiConfigHztBuilder setPrivacyPageTitleHidden(boolean privacyPageTitleHidden) {
        this.privacyPageTitleHidden = privacyPageTitleHidden;
        return this;
    }

    /**
     * Writes only the X factor. checkboxScaleY keeps its own value.
     */
    public UiConfigHztBuilder setCheckboxScaleX(float checkboxScaleX) {
        this.checkboxScaleX = checkboxScaleX;
        return this;
    }

    /**
     * Writes only the Y factor. checkboxScaleX keeps its own value.
     */
    public UiConfigHztBuilder setCheckboxScaleY(float checkboxScaleY) {
        this.checkboxScaleY = checkboxScaleY;
        return this;
    }

    /**
     * Each call makes a new UiConfigHzt from this same builder, so build can be called again after
     * more setter calls. The builder itself is not reset.
     */
    public UiConfigHzt build() {
        return new UiConfigHzt(this);
    }

}
