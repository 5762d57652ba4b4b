/*
 * Maps 595 names to distinct int constants and holds nothing else: no methods and no state that
 * changes. Values start at 0x7f0a0000 and rise by one per field in declaration order to
 * 0x7f0a0252, so a value minus 0x7f0a0000 is the field's zero-based position. Fields follow
 * case-sensitive character order: uppercase names first, an uppercase letter before an underscore,
 * an underscore before a lowercase letter, and digits compared as characters rather than as
 * numbers. Each static final int with a constant initializer is a compile-time constant, so it can
 * be a switch case label and its value is copied into each class that reads it.
 */
package app.checkout;

/**
 * Final, with only static members, so callers read values as ResourceIds.name and never need an
 * instance. Readers get these values copied in at compile time, so if a number here changes, a
 * reader that is not recompiled still holds the old number. Both sides must be rebuilt together.
 */
public final class ResourceIds {

    /**
     * ALT holds the base value at position 0. The six uppercase names fill positions 0 through 5,
     * ending with SYM at 0x7f0a0005, because every uppercase letter sorts before every lowercase
     * one.
     */
    public final static int ALT = 0x7f0a0000;
    public final static int CTRL = 0x7f0a0001;
    public final static int FUNCTION = 0x7f0a0002;
    public final static int META = 0x7f0a0003;
    public final static int SHIFT = 0x7f0a0004;
    public final static int SYM = 0x7f0a0005;
    /**
     * At position 6 this name sorts ahead of the custom-action group because the 'a' of action
     * comes before the 'c' of custom. Its value is 0x7f0a0000 + 6 = 0x7f0a0006.
     */
    public final static int accessibility_action_clickable_span = 0x7f0a0006;
    /**
     * Numbered suffixes are ordered as text, so a suffix is not an offset. _0 and _1 take
     * positions 7 and 8, then _10 through _19 take 9 to 18, and only then does _2 appear. Never
     * compute one of these values from its suffix digits.
     */
    public final static int accessibility_custom_action_0 = 0x7f0a0007;
    public final static int accessibility_custom_action_1 = 0x7f0a0008;
    public final static int accessibility_custom_action_10 = 0x7f0a0009;
    public final static int accessibility_custom_action_11 = 0x7f0a000a;
    public final static int accessibility_custom_action_12 = 0x7f0a000b;
    public final static int accessibility_custom_action_13 = 0x7f0a000c;
    public final static int accessibility_custom_action_14 = 0x7f0a000d;
    public final static int accessibility_custom_action_15 = 0x7f0a000e;
    public final static int accessibility_custom_action_16 = 0x7f0a000f;
    public final static int accessibility_custom_action_17 = 0x7f0a0010;
    public final static int accessibility_custom_action_18 = 0x7f0a0011;
    public final static int accessibility_custom_action_19 = 0x7f0a0012;
    /**
     * Trace for _2: it sits at position 19, which is 0x13, so its value is 0x7f0a0000 + 0x13 =
     * 0x7f0a0013, not base plus 2. _20 through _29 then follow at 0x14 to 0x1d, before _3 appears.
     */
    public final static int accessibility_custom_action_2 = 0x7f0a0013;
    public final static int accessibility_custom_action_20 = 0x7f0a0014;
    public final static int accessibility_custom_action_21 = 0x7f0a0015;
    public final static int accessibility_custom_action_22 = 0x7f0a0016;
    public final static int accessibility_custom_action_23 = 0x7f0a0017;
    public final static int accessibility_custom_action_24 = 0x7f0a0018;
    public final static int accessibility_custom_action_25 = 0x7f0a0019;
    public final static int accessibility_custom_action_26 = 0x7f0a001a;
    public final static int accessibility_custom_action_27 = 0x7f0a001b;
    public final static int accessibility_custom_action_28 = 0x7f0a001c;
    public final static int accessibility_custom_action_29 = 0x7f0a001d;
    /**
     * _3 comes after _29 and before _30 because the text "3" is a prefix of "30", and a prefix
     * sorts ahead of any longer name it begins. Its position is 30, so its value is 0x7f0a001e.
     */
    public final static int accessibility_custom_action_3 = 0x7f0a001e;
    public final static int accessibility_custom_action_30 = 0x7f0a001f;
    public final static int accessibility_custom_action_31 = 0x7f0a0020;
    public final static int accessibility_custom_action_4 = 0x7f0a0021;
    public final static int accessibility_custom_action_5 = 0x7f0a0022;
    public final static int accessibility_custom_action_6 = 0x7f0a0023;
    public final static int accessibility_custom_action_7 = 0x7f0a0024;
    public final static int accessibility_custom_action_8 = 0x7f0a0025;
    /**
     * _9 closes the group at position 38, value 0x7f0a0026. The 32 names _0 through _31 therefore
     * occupy the consecutive values 0x7f0a0007 through 0x7f0a0026.
     */
    public final static int accessibility_custom_action_9 = 0x7f0a0026;
    /**
     * action0 precedes action_bar because the character '0' sorts before '_'. Position 39 gives
     * 0x7f0a0027.
     */
    public final static int action0 = 0x7f0a0027;
    public final static int action_bar = 0x7f0a0028;
    public final static int action_bar_activity_content = 0x7f0a0029;
    public final static int action_bar_container = 0x7f0a002a;
    public final static int action_bar_root = 0x7f0a002b;
    public final static int action_bar_spinner = 0x7f0a002c;
    public final static int action_bar_subtitle = 0x7f0a002d;
    public final static int action_bar_title = 0x7f0a002e;
    /**
     * action_cart sits after the seven action_bar names because 'c' follows 'b'. The action_ names
     * continue up to action_transaction at 0x7f0a0045.
     */
    public final static int action_cart = 0x7f0a002f;
    public final static int action_container = 0x7f0a0030;
    public final static int action_context_bar = 0x7f0a0031;
    public final static int action_divider = 0x7f0a0032;
    public final static int action_faq = 0x7f0a0033;
    public final static int action_helpline = 0x7f0a0034;
    public final static int action_home = 0x7f0a0035;
    public final static int action_image = 0x7f0a0036;
    public final static int action_logout = 0x7f0a0037;
    public final static int action_menu_divider = 0x7f0a0038;
    public final static int action_menu_presenter = 0x7f0a0039;
    public final static int action_mode_bar = 0x7f0a003a;
    public final static int action_mode_bar_stub = 0x7f0a003b;
    public final static int action_mode_close_button = 0x7f0a003c;
    public final static int action_my_orders = 0x7f0a003d;
    public final static int action_notice = 0x7f0a003e;
    public final static int action_offer = 0x7f0a003f;
    public final static int action_profile = 0x7f0a0040;
    public final static int action_return_refund = 0x7f0a0041;
    public final static int action_search = 0x7f0a0042;
    public final static int action_text = 0x7f0a0043;
    public final static int action_tnc = 0x7f0a0044;
    public final static int action_transaction = 0x7f0a0045;
    /**
     * actions sorts after every action_ name because 's' follows '_', and after action0 because
     * 's' also follows '0'. Position 70 gives 0x7f0a0046.
     */
    public final static int actions = 0x7f0a0046;
    public final static int activity_chooser_view_content = 0x7f0a0047;
    public final static int add = 0x7f0a0048;
    /**
     * addCartProgressBar (0x7f0a0049) is one of several names ending in ProgressBar, and each has
     * its own value. progressBar alone is a separate constant at 0x7f0a0163, so these names cannot
     * be swapped for one another.
     */
    public final static int addCartProgressBar = 0x7f0a0049;
    public final static int adjust_height = 0x7f0a004a;
    public final static int adjust_width = 0x7f0a004b;
    public final static int alertTitle = 0x7f0a004c;
    public final static int all = 0x7f0a004d;
    public final static int always = 0x7f0a004e;
    public final static int appBar = 0x7f0a004f;
    public final static int async = 0x7f0a0050;
    public final static int auto = 0x7f0a0051;
    public final static int barChart = 0x7f0a0052;
    public final static int barrier = 0x7f0a0053;
    public final static int baseline = 0x7f0a0054;
    public final static int beginning = 0x7f0a0055;
    public final static int blocking = 0x7f0a0056;
    public final static int bottom = 0x7f0a0057;
    public final static int bottomNav = 0x7f0a0058;
    public final static int bouncingpoint = 0x7f0a0059;
    /**
     * The btn names run from btnAddAddress at position 90 (0x7f0a005a) to btn_hup at position 114
     * (0x7f0a0072). The camel-case ones come first because any uppercase letter, such as the 'V'
     * of btnViewAllRecommended, sorts before the underscore of btn_ans.
     */
    public final static int btnAddAddress = 0x7f0a005a;
    public final static int btnAddToCart = 0x7f0a005b;
    public final static int btnBuyNow = 0x7f0a005c;
    public final static int btnChangeAddress = 0x7f0a005d;
    public final static int btnContinue = 0x7f0a005e;
    public final static int btnDecrease = 0x7f0a005f;
    public final static int btnDetails = 0x7f0a0060;
    public final static int btnEditAddress = 0x7f0a0061;
    public final static int btnGoBack = 0x7f0a0062;
    public final static int btnIncrease = 0x7f0a0063;
    public final static int btnLogin = 0x7f0a0064;
    public final static int btnRetry = 0x7f0a0065;
    public final static int btnSaveAddress = 0x7f0a0066;
    public final static int btnSkip = 0x7f0a0067;
    public final static int btnSubmitOrder = 0x7f0a0068;
    public final static int btnTracking = 0x7f0a0069;
    public final static int btnTransactions = 0x7f0a006a;
    public final static int btnUpdatePass = 0x7f0a006b;
    public final static int btnViewAllFeatured = 0x7f0a006c;
    public final static int btnViewAllRecent = 0x7f0a006d;
    public final static int btnViewAllRecommended = 0x7f0a006e;
    /**
     * btn_ans precedes btn_answer because it is a prefix of it. The two are separate constants,
     * one apart: 0x7f0a006f and 0x7f0a0070.
     */
    public final static int btn_ans = 0x7f0a006f;
    public final static int btn_answer = 0x7f0a0070;
    public final static int btn_hide = 0x7f0a0071;
    public final static int btn_hup = 0x7f0a0072;
    /**
     * button3 follows all the btn names because the second character 't' of btn sorts before the
     * 'u' of button. Position 115 gives 0x7f0a0073.
     */
    public final static int button3 = 0x7f0a0073;
    public final static int buttonPanel = 0x7f0a0074;
    public final static int buyNowProgressBar = 0x7f0a0075;
    public final static int calendarView = 0x7f0a0076;
    public final static int cancel_action = 0x7f0a0077;
    public final static int cart_badge = 0x7f0a0078;
    public final static int categoryProgressBar = 0x7f0a0079;
    public final static int cbRememberLogin = 0x7f0a007a;
    public final static int cbSetPrimary = 0x7f0a007b;
    /**
     * center, center_horizontal and center_vertical take 0x7f0a007c to 0x7f0a007e. The bare name
     * sorts first because it is a prefix of the other two.
     */
    public final static int center = 0x7f0a007c;
    public final static int center_horizontal = 0x7f0a007d;
    public final static int center_vertical = 0x7f0a007e;
    public final static int chains = 0x7f0a007f;
    public final static int changePassProgressBar = 0x7f0a0080;
    public final static int checkOutProgressBar = 0x7f0a0081;
    public final static int checkbox = 0x7f0a0082;
    public final static int checked = 0x7f0a0083;
    public final static int chkConfirmation = 0x7f0a0084;
    public final static int chronometer = 0x7f0a0085;
    public final static int civil = 0x7f0a0086;
    public final static int clip_horizontal = 0x7f0a0087;
    public final static int clip_vertical = 0x7f0a0088;
    public final static int collapseActionView = 0x7f0a0089;
    public final static int column = 0x7f0a008a;
    public final static int column_reverse = 0x7f0a008b;
    public final static int container = 0x7f0a008c;
    public final static int containerChild = 0x7f0a008d;
    public final static int containerLin = 0x7f0a008e;
    public final static int content = 0x7f0a008f;
    public final static int contentPanel = 0x7f0a0090;
    public final static int content_box = 0x7f0a0091;
    /**
     * coordinator and coordinatorLayout are one apart, at 0x7f0a0092 and 0x7f0a0093. Using one
     * name in place of the other gives a neighbouring, different value and raises no error.
     */
    public final static int coordinator = 0x7f0a0092;
    public final static int coordinatorLayout = 0x7f0a0093;
    public final static int count = 0x7f0a0094;
    public final static int custom = 0x7f0a0095;
    public final static int customPanel = 0x7f0a0096;
    /**
     * The cv names, cvAddress through cvWebView, take 0x7f0a0097 through 0x7f0a009b. They come
     * after customPanel because 'u' precedes 'v' at the second character.
     */
    public final static int cvAddress = 0x7f0a0097;
    public final static int cvFaq = 0x7f0a0098;
    public final static int cvLogin = 0x7f0a0099;
    public final static int cvUsefulLinks = 0x7f0a009a;
    public final static int cvWebView = 0x7f0a009b;
    public final static int dark = 0x7f0a009c;
    public final static int dash = 0x7f0a009d;
    public final static int dealsProgressBar = 0x7f0a009e;
    public final static int decor_content_parent = 0x7f0a009f;
    public final static int default_activity_button = 0x7f0a00a0;
    public final static int design_bottom_sheet = 0x7f0a00a1;
    public final static int design_menu_item_action_area = 0x7f0a00a2;
    public final static int design_menu_item_action_area_stub = 0x7f0a00a3;
    public final static int design_menu_item_text = 0x7f0a00a4;
    public final static int design_navigation_view = 0x7f0a00a5;
    public final static int dialog_button = 0x7f0a00a6;
    public final static int dimensions = 0x7f0a00a7;
    public final static int direct = 0x7f0a00a8;
    public final static int disableHome = 0x7f0a00a9;
    public final static int dot = 0x7f0a00aa;
    public final static int dotsIndicator = 0x7f0a00ab;
    /**
     * drawer, drawerList and drawer_layout occupy 0x7f0a00ac to 0x7f0a00ae. drawerList comes
     * before drawer_layout because 'L' sorts before '_'.
     */
    public final static int drawer = 0x7f0a00ac;
    public final static int drawerList = 0x7f0a00ad;
    public final static int drawer_layout = 0x7f0a00ae;
    public final static int edit_query = 0x7f0a00af;
    public final static int end = 0x7f0a00b0;
    public final static int end_padder = 0x7f0a00b1;
    public final static int enterAlways = 0x7f0a00b2;
    public final static int enterAlwaysCollapsed = 0x7f0a00b3;
    /**
     * The et names, etAddress through etSearch, fill positions 180 to 189, which are values
     * 0x7f0a00b4 to 0x7f0a00bd.
     */
    public final static int etAddress = 0x7f0a00b4;
    public final static int etConfirmPass = 0x7f0a00b5;
    public final static int etCurrentPass = 0x7f0a00b6;
    public final static int etEmail = 0x7f0a00b7;
    public final static int etField = 0x7f0a00b8;
    public final static int etFullName = 0x7f0a00b9;
    public final static int etNewPass = 0x7f0a00ba;
    public final static int etPassword = 0x7f0a00bb;
    public final static int etPhone = 0x7f0a00bc;
    public final static int etSearch = 0x7f0a00bd;
    public final static int exitUntilCollapsed = 0x7f0a00be;
    public final static int expand_activities_button = 0x7f0a00bf;
    public final static int expanded_menu = 0x7f0a00c0;
    /**
     * fill_horizontal and fill_vertical sort between fill and filled because '_' comes before 'e'
     * after the shared text fill.
     */
    public final static int fill = 0x7f0a00c1;
    public final static int fill_horizontal = 0x7f0a00c2;
    public final static int fill_vertical = 0x7f0a00c3;
    public final static int filled = 0x7f0a00c4;
    public final static int fixed = 0x7f0a00c5;
    public final static int flex_end = 0x7f0a00c6;
    public final static int flex_start = 0x7f0a00c7;
    public final static int forever = 0x7f0a00c8;
    public final static int fragment_drawer = 0x7f0a00c9;
    public final static int ghost_view = 0x7f0a00ca;
    public final static int glide_custom_view_target_tag = 0x7f0a00cb;
    public final static int gone = 0x7f0a00cc;
    public final static int group_divider = 0x7f0a00cd;
    public final static int groups = 0x7f0a00ce;
    public final static int gsl_action_bar = 0x7f0a00cf;
    public final static int gsl_menu_toolbar = 0x7f0a00d0;
    public final static int gsl_message_bar = 0x7f0a00d1;
    public final static int guideline = 0x7f0a00d2;
    public final static int hijri = 0x7f0a00d3;
    public final static int holderName = 0x7f0a00d4;
    /**
     * home (0x7f0a00d5) and homeAsUp (0x7f0a00d6) are distinct constants. As with the other prefix
     * pairs here, the shorter name has the value one lower.
     */
    public final static int home = 0x7f0a00d5;
    public final static int homeAsUp = 0x7f0a00d6;
    public final static int horizontal = 0x7f0a00d7;
    /**
     * The ib names, ibCancel to ibShare, hold 0x7f0a00d8 through 0x7f0a00dd, which are positions
     * 216 to 221.
     */
    public final static int ibCancel = 0x7f0a00d8;
    public final static int ibClearSearch = 0x7f0a00d9;
    public final static int ibFavorite = 0x7f0a00da;
    public final static int ibRemove = 0x7f0a00db;
    public final static int ibRemoveFromCart = 0x7f0a00dc;
    public final static int ibShare = 0x7f0a00dd;
    public final static int icon = 0x7f0a00de;
    public final static int icon_group = 0x7f0a00df;
    public final static int icon_only = 0x7f0a00e0;
    public final static int ifRoom = 0x7f0a00e1;
    public final static int image = 0x7f0a00e2;
    public final static int imageView1 = 0x7f0a00e3;
    public final static int imageView2 = 0x7f0a00e4;
    /**
     * The img names start at imgBluetooth with 0x7f0a00e5. They follow imageView2 because 'a'
     * precedes 'g' at the third character.
     */
    public final static int imgBluetooth = 0x7f0a00e5;
    public final static int imgCalling = 0x7f0a00e6;
    public final static int imgContactLogo = 0x7f0a00e7;
    public final static int imgDial = 0x7f0a00e8;
    public final static int imgHold = 0x7f0a00e9;
    public final static int imgLocalAction = 0x7f0a00ea;
    public final static int imgLogo = 0x7f0a00eb;
    public final static int imgMute = 0x7f0a00ec;
    public final static int imgSpeaker = 0x7f0a00ed;
    public final static int imgVolume = 0x7f0a00ee;
    /**
     * img_contact follows imgVolume because the underscore sorts after the uppercase 'V'. Position
     * 239 gives 0x7f0a00ef.
     */
    public final static int img_contact = 0x7f0a00ef;
    public final static int info = 0x7f0a00f0;
    public final static int invisible = 0x7f0a00f1;
    public final static int italic = 0x7f0a00f2;
    public final static int item_touch_helper_previous_elevation = 0x7f0a00f3;
    /**
     * The iv names run from ivCard at position 244 (0x7f0a00f4) to ivSubCategory at position 257
     * (0x7f0a0101). They come after item_touch_helper_previous_elevation because 't' precedes 'v'.
     */
    public final static int ivCard = 0x7f0a00f4;
    public final static int ivCategory = 0x7f0a00f5;
    public final static int ivGrab = 0x7f0a00f6;
    public final static int ivHeader = 0x7f0a00f7;
    public final static int ivHotDeal = 0x7f0a00f8;
    public final static int ivNavHeader = 0x7f0a00f9;
    public final static int ivNotice = 0x7f0a00fa;
    public final static int ivPick = 0x7f0a00fb;
    public final static int ivPopup = 0x7f0a00fc;
    public final static int ivProduct = 0x7f0a00fd;
    public final static int ivProductImage = 0x7f0a00fe;
    public final static int ivProfile = 0x7f0a00ff;
    public final static int ivSplash = 0x7f0a0100;
    public final static int ivSubCategory = 0x7f0a0101;
    public final static int labeled = 0x7f0a0102;
    public final static int largeLabel = 0x7f0a0103;
    public final static int left = 0x7f0a0104;
    public final static int light = 0x7f0a0105;
    public final static int linBluetooth = 0x7f0a0106;
    public final static int linContainer = 0x7f0a0107;
    public final static int linDetails = 0x7f0a0108;
    public final static int linDial = 0x7f0a0109;
    public final static int linDialPad = 0x7f0a010a;
    public final static int linHold = 0x7f0a010b;
    public final static int linMute = 0x7f0a010c;
    public final static int linRoot = 0x7f0a010d;
    public final static int linSpeaker = 0x7f0a010e;
    public final static int linTimer = 0x7f0a010f;
    /**
     * linVolume at 0x7f0a0110 precedes line at 0x7f0a0111 because the uppercase 'V' sorts before
     * the lowercase 'e'.
     */
    public final static int linVolume = 0x7f0a0110;
    public final static int line = 0x7f0a0111;
    public final static int line1 = 0x7f0a0112;
    /**
     * line3 comes before linearLayout1 because the digit '3' sorts before 'a'.
     */
    public final static int line3 = 0x7f0a0113;
    public final static int linearLayout1 = 0x7f0a0114;
    public final static int listFooter = 0x7f0a0115;
    public final static int listMode = 0x7f0a0116;
    public final static int listProgress = 0x7f0a0117;
    public final static int list_item = 0x7f0a0118;
    /**
     * The lyt names span positions 281 to 310, which are values 0x7f0a0119 through 0x7f0a0136:
     * thirty constants in a row.
     */
    public final static int lytAccountInfo = 0x7f0a0119;
    public final static int lytAddressInfo = 0x7f0a011a;
    public final static int lytAppInfo = 0x7f0a011b;
    public final static int lytBackground = 0x7f0a011c;
    public final static int lytChangePassword = 0x7f0a011d;
    public final static int lytChangePhoto = 0x7f0a011e;
    public final static int lytCombinations = 0x7f0a011f;
    public final static int lytCommission = 0x7f0a0120;
    public final static int lytFeaturedHeader = 0x7f0a0121;
    public final static int lytFlex = 0x7f0a0122;
    public final static int lytFooter = 0x7f0a0123;
    public final static int lytImages = 0x7f0a0124;
    public final static int lytMiniDescription = 0x7f0a0125;
    public final static int lytMyOrders = 0x7f0a0126;
    public final static int lytNoInternet = 0x7f0a0127;
    public final static int lytNoProduct = 0x7f0a0128;
    public final static int lytParent = 0x7f0a0129;
    public final static int lytPrice = 0x7f0a012a;
    public final static int lytProductId = 0x7f0a012b;
    public final static int lytProgress = 0x7f0a012c;
    public final static int lytRecentHeader = 0x7f0a012d;
    public final static int lytRecentSearches = 0x7f0a012e;
    public final static int lytRecommendedHeader = 0x7f0a012f;
    public final static int lytSaveDoc = 0x7f0a0130;
    public final static int lytSavePdf = 0x7f0a0131;
    public final static int lytSearch = 0x7f0a0132;
    public final static int lytSearches = 0x7f0a0133;
    public final static int lytShippingAddress = 0x7f0a0134;
    public final static int lytUpfrontCommission = 0x7f0a0135;
    public final static int lytWebError = 0x7f0a0136;
    public final static int masked = 0x7f0a0137;
    public final static int media_actions = 0x7f0a0138;
    public final static int message = 0x7f0a0139;
    public final static int middle = 0x7f0a013a;
    public final static int mini = 0x7f0a013b;
    public final static int monthView = 0x7f0a013c;
    public final static int mtrl_child_content_container = 0x7f0a013d;
    public final static int mtrl_internal_children_alpha_tag = 0x7f0a013e;
    public final static int multiply = 0x7f0a013f;
    /**
     * nav_view precedes navigation_header_container because '_' sorts before 'i'. Their values are
     * 0x7f0a0140 and 0x7f0a0141.
     */
    public final static int nav_view = 0x7f0a0140;
    public final static int navigation_header_container = 0x7f0a0141;
    public final static int negativeButton = 0x7f0a0142;
    public final static int never = 0x7f0a0143;
    public final static int none = 0x7f0a0144;
    public final static int normal = 0x7f0a0145;
    public final static int notification_background = 0x7f0a0146;
    public final static int notification_main_column = 0x7f0a0147;
    public final static int notification_main_column_container = 0x7f0a0148;
    public final static int nowrap = 0x7f0a0149;
    public final static int off = 0x7f0a014a;
    public final static int on = 0x7f0a014b;
    public final static int outline = 0x7f0a014c;
    public final static int p0 = 0x7f0a014d;
    public final static int p1 = 0x7f0a014e;
    public final static int p2 = 0x7f0a014f;
    public final static int p3 = 0x7f0a0150;
    public final static int p4 = 0x7f0a0151;
    public final static int p5 = 0x7f0a0152;
    public final static int p6 = 0x7f0a0153;
    public final static int p7 = 0x7f0a0154;
    public final static int p8 = 0x7f0a0155;
    public final static int p9 = 0x7f0a0156;
    public final static int packed = 0x7f0a0157;
    public final static int parallax = 0x7f0a0158;
    /**
     * parent, parentPanel and parent_matrix take 0x7f0a0159 to 0x7f0a015b. The uppercase 'P'
     * places parentPanel before the underscore form.
     */
    public final static int parent = 0x7f0a0159;
    public final static int parentPanel = 0x7f0a015a;
    public final static int parent_matrix = 0x7f0a015b;
    public final static int percent = 0x7f0a015c;
    public final static int persian = 0x7f0a015d;
    public final static int phash = 0x7f0a015e;
    public final static int pickedTextView = 0x7f0a015f;
    public final static int pin = 0x7f0a0160;
    public final static int positiveButton = 0x7f0a0161;
    /**
     * progress, progressBar, progress_circular and progress_horizontal hold 0x7f0a0162 through
     * 0x7f0a0165. The bare prefix sorts first, then the uppercase continuation, then the two
     * underscore forms.
     */
    public final static int progress = 0x7f0a0162;
    public final static int progressBar = 0x7f0a0163;
    public final static int progress_circular = 0x7f0a0164;
    public final static int progress_horizontal = 0x7f0a0165;
    public final static int pstars = 0x7f0a0166;
    public final static int px1 = 0x7f0a0167;
    public final static int quantityProgressBar = 0x7f0a0168;
    public final static int radio = 0x7f0a0169;
    /**
     * Among the range names, rangeEnd sorts before rangeLinearLayout and rangeStart because 'E'
     * precedes 'L' and 'S'. The five names take 0x7f0a016a to 0x7f0a016e.
     */
    public final static int rangeEndLinearLayout = 0x7f0a016a;
    public final static int rangeEndTextView = 0x7f0a016b;
    public final static int rangeLinearLayout = 0x7f0a016c;
    public final static int rangeStartLinearLayout = 0x7f0a016d;
    public final static int rangeStartTextView = 0x7f0a016e;
    public final static int right = 0x7f0a016f;
    public final static int right_icon = 0x7f0a0170;
    public final static int right_side = 0x7f0a0171;
    public final static int rootView = 0x7f0a0172;
    public final static int row = 0x7f0a0173;
    public final static int row_reverse = 0x7f0a0174;
    /**
     * The rv names span positions 373 to 392, which are values 0x7f0a0175 through 0x7f0a0188.
     * rvProductImages, rvProductList and rvProducts sort in that order because 'I' and 'L' precede
     * 's'.
     */
    public final static int rvCards = 0x7f0a0175;
    public final static int rvCart = 0x7f0a0176;
    public final static int rvCategory = 0x7f0a0177;
    public final static int rvFeaturedItems = 0x7f0a0178;
    public final static int rvHotDeals = 0x7f0a0179;
    public final static int rvItemDetails = 0x7f0a017a;
    public final static int rvNotices = 0x7f0a017b;
    public final static int rvOrders = 0x7f0a017c;
    public final static int rvProductImages = 0x7f0a017d;
    public final static int rvProductList = 0x7f0a017e;
    public final static int rvProducts = 0x7f0a017f;
    public final static int rvRecentItems = 0x7f0a0180;
    public final static int rvRecommendedItems = 0x7f0a0181;
    public final static int rvSearch = 0x7f0a0182;
    public final static int rvShippingAddress = 0x7f0a0183;
    public final static int rvSubCategories = 0x7f0a0184;
    public final static int rvSummary = 0x7f0a0185;
    public final static int rvTrackingInfo = 0x7f0a0186;
    public final static int rvTransactionHistory = 0x7f0a0187;
    public final static int rvTransactionSummary = 0x7f0a0188;
    /**
     * save_image_matrix, save_non_transition_alpha and save_scale_type take 0x7f0a0189 to
     * 0x7f0a018b. They are ordered by the character that follows save_.
     */
    public final static int save_image_matrix = 0x7f0a0189;
    public final static int save_non_transition_alpha = 0x7f0a018a;
    public final static int save_scale_type = 0x7f0a018b;
    public final static int screen = 0x7f0a018c;
    public final static int scroll = 0x7f0a018d;
    public final static int scrollIndicatorDown = 0x7f0a018e;
    public final static int scrollIndicatorUp = 0x7f0a018f;
    public final static int scrollView = 0x7f0a0190;
    public final static int scrollable = 0x7f0a0191;
    /**
     * The ten search_ names hold 0x7f0a0192 through 0x7f0a019b. They sort after scrollable because
     * 'c' precedes 'e' at the second character.
     */
    public final static int search_badge = 0x7f0a0192;
    public final static int search_bar = 0x7f0a0193;
    public final static int search_button = 0x7f0a0194;
    public final static int search_close_btn = 0x7f0a0195;
    public final static int search_edit_frame = 0x7f0a0196;
    public final static int search_go_btn = 0x7f0a0197;
    public final static int search_mag_icon = 0x7f0a0198;
    public final static int search_plate = 0x7f0a0199;
    public final static int search_src_text = 0x7f0a019a;
    public final static int search_voice_btn = 0x7f0a019b;
    /**
     * select_dialog_listview precedes selected because '_' sorts before 'e' after the shared text
     * select.
     */
    public final static int select_dialog_listview = 0x7f0a019c;
    public final static int selected = 0x7f0a019d;
    public final static int shortcut = 0x7f0a019e;
    public final static int showCustom = 0x7f0a019f;
    public final static int showHome = 0x7f0a01a0;
    public final static int showTitle = 0x7f0a01a1;
    public final static int singleLinearLayout = 0x7f0a01a2;
    public final static int sliding_tabs = 0x7f0a01a3;
    public final static int smallLabel = 0x7f0a01a4;
    public final static int snackbar_action = 0x7f0a01a5;
    public final static int snackbar_text = 0x7f0a01a6;
    public final static int snap = 0x7f0a01a7;
    public final static int snapMargins = 0x7f0a01a8;
    public final static int space_around = 0x7f0a01a9;
    public final static int space_between = 0x7f0a01aa;
    public final static int space_evenly = 0x7f0a01ab;
    public final static int spacer = 0x7f0a01ac;
    /**
     * spinnerDistrict, spinnerPaymentMethods, spinnerPostcode and spinnerRange take 0x7f0a01ad to
     * 0x7f0a01b0.
     */
    public final static int spinnerDistrict = 0x7f0a01ad;
    public final static int spinnerPaymentMethods = 0x7f0a01ae;
    public final static int spinnerPostcode = 0x7f0a01af;
    public final static int spinnerRange = 0x7f0a01b0;
    public final static int split_action_bar = 0x7f0a01b1;
    public final static int spread = 0x7f0a01b2;
    public final static int spread_inside = 0x7f0a01b3;
    public final static int spring_dot = 0x7f0a01b4;
    public final static int src_atop = 0x7f0a01b5;
    public final static int src_in = 0x7f0a01b6;
    public final static int src_over = 0x7f0a01b7;
    /**
     * standard precedes start because 'n' sorts before 'r', which gives them 0x7f0a01b8 and
     * 0x7f0a01b9.
     */
    public final static int standard = 0x7f0a01b8;
    public final static int start = 0x7f0a01b9;
    public final static int status_bar_latest_event_content = 0x7f0a01ba;
    public final static int stretch = 0x7f0a01bb;
    public final static int submenuarrow = 0x7f0a01bc;
    public final static int submit_area = 0x7f0a01bd;
    public final static int tabLayout = 0x7f0a01be;
    public final static int tabMode = 0x7f0a01bf;
    public final static int tabimage = 0x7f0a01c0;
    public final static int tabtext = 0x7f0a01c1;
    /**
     * The eight tag_ names take 0x7f0a01c2 through 0x7f0a01c9, between tabtext and text.
     */
    public final static int tag_accessibility_actions = 0x7f0a01c2;
    public final static int tag_accessibility_clickable_spans = 0x7f0a01c3;
    public final static int tag_accessibility_heading = 0x7f0a01c4;
    public final static int tag_accessibility_pane_title = 0x7f0a01c5;
    public final static int tag_screen_reader_focusable = 0x7f0a01c6;
    public final static int tag_transition_group = 0x7f0a01c7;
    public final static int tag_unhandled_key_event_manager = 0x7f0a01c8;
    public final static int tag_unhandled_key_listeners = 0x7f0a01c9;
    /**
     * text, text1 and text2 take 0x7f0a01ca to 0x7f0a01cc. The bare name comes first as a prefix,
     * then the digits in character order.
     */
    public final static int text = 0x7f0a01ca;
    public final static int text1 = 0x7f0a01cb;
    public final static int text2 = 0x7f0a01cc;
    public final static int textSpacerNoButtons = 0x7f0a01cd;
    public final static int textSpacerNoTitle = 0x7f0a01ce;
    public final static int textStart = 0x7f0a01cf;
    public final static int textTap = 0x7f0a01d0;
    public final static int textView1 = 0x7f0a01d1;
    public final static int textView3 = 0x7f0a01d2;
    public final static int textView4 = 0x7f0a01d3;
    public final static int textView5 = 0x7f0a01d4;
    public final static int textView6 = 0x7f0a01d5;
    /**
     * text_input_password_toggle (0x7f0a01d6) sorts after textView6 (0x7f0a01d5) because 'V'
     * precedes '_'. It sorts before textinput_counter (0x7f0a01d7) because '_' precedes 'i'. These
     * look-alike names carry different values.
     */
    public final static int text_input_password_toggle = 0x7f0a01d6;
    public final static int textinput_counter = 0x7f0a01d7;
    public final static int textinput_error = 0x7f0a01d8;
    public final static int textinput_helper_text = 0x7f0a01d9;
    /**
     * tilConfirmPass, tilCurrentPass and tilNewPass hold 0x7f0a01da to 0x7f0a01dc. The similarly
     * named et constants, such as etConfirmPass at 0x7f0a00b5, are separate values.
     */
    public final static int tilConfirmPass = 0x7f0a01da;
    public final static int tilCurrentPass = 0x7f0a01db;
    public final static int tilNewPass = 0x7f0a01dc;
    public final static int time = 0x7f0a01dd;
    public final static int timeline = 0x7f0a01de;
    public final static int title = 0x7f0a01df;
    /**
     * titleDividerNoCustom and title_template sort between title and titletab because 'D' precedes
     * '_' and '_' precedes 't'.
     */
    public final static int titleDividerNoCustom = 0x7f0a01e0;
    public final static int title_template = 0x7f0a01e1;
    public final static int titletab = 0x7f0a01e2;
    public final static int todayButton = 0x7f0a01e3;
    public final static int toolbar = 0x7f0a01e4;
    public final static int toolbar_title = 0x7f0a01e5;
    public final static int top = 0x7f0a01e6;
    public final static int topPanel = 0x7f0a01e7;
    public final static int touch_outside = 0x7f0a01e8;
    /**
     * The five transition_ names take 0x7f0a01e9 through 0x7f0a01ed.
     */
    public final static int transition_current_scene = 0x7f0a01e9;
    public final static int transition_layout_save = 0x7f0a01ea;
    public final static int transition_position = 0x7f0a01eb;
    public final static int transition_scene_layoutid_cache = 0x7f0a01ec;
    public final static int transition_transform = 0x7f0a01ed;
    /**
     * The tv names form the longest run with one prefix. They are 65 constants from tvAddress at
     * position 494 (0x7f0a01ee) to tv_dismiss at position 558 (0x7f0a022e), with the two
     * underscore forms last.
     */
    public final static int tvAddress = 0x7f0a01ee;
    public final static int tvAddressLine1 = 0x7f0a01ef;
    public final static int tvAmount = 0x7f0a01f0;
    public final static int tvAppName = 0x7f0a01f1;
    public final static int tvCartTotal = 0x7f0a01f2;
    public final static int tvCategoryName = 0x7f0a01f3;
    public final static int tvCircleName = 0x7f0a01f4;
    public final static int tvCity = 0x7f0a01f5;
    public final static int tvCombinationNotAvailable = 0x7f0a01f6;
    public final static int tvCommission = 0x7f0a01f7;
    /**
     * tvContent at 0x7f0a01f8 and tv_content at 0x7f0a022d differ only in case and an underscore,
     * yet their values are 53 apart. Swapping one name for the other silently selects a different
     * value.
     */
    public final static int tvContent = 0x7f0a01f8;
    public final static int tvCounter = 0x7f0a01f9;
    public final static int tvDeliveryStatus = 0x7f0a01fa;
    public final static int tvDescription = 0x7f0a01fb;
    public final static int tvDiscount = 0x7f0a01fc;
    public final static int tvDistributorName = 0x7f0a01fd;
    public final static int tvEmail = 0x7f0a01fe;
    public final static int tvFeatured = 0x7f0a01ff;
    public final static int tvFinalAmount = 0x7f0a0200;
    public final static int tvHelplineHeader = 0x7f0a0201;
    public final static int tvMessage = 0x7f0a0202;
    public final static int tvName = 0x7f0a0203;
    public final static int tvNoAddress = 0x7f0a0204;
    public final static int tvNumber1 = 0x7f0a0205;
    public final static int tvNumber2 = 0x7f0a0206;
    public final static int tvOrderDate = 0x7f0a0207;
    public final static int tvOrderId = 0x7f0a0208;
    public final static int tvOrderStatus = 0x7f0a0209;
    public final static int tvOutOfStock = 0x7f0a020a;
    public final static int tvPaymentMethod = 0x7f0a020b;
    public final static int tvPhone = 0x7f0a020c;
    /**
     * tvPosCode (0x7f0a020d) precedes tvPostCode (0x7f0a020e) because 'C' sorts before 't'. They
     * are separate values.
     */
    public final static int tvPosCode = 0x7f0a020d;
    public final static int tvPostCode = 0x7f0a020e;
    public final static int tvPreviousPrice = 0x7f0a020f;
    public final static int tvPrice = 0x7f0a0210;
    public final static int tvPrimary = 0x7f0a0211;
    public final static int tvProductDescription = 0x7f0a0212;
    public final static int tvProductId = 0x7f0a0213;
    public final static int tvProductName = 0x7f0a0214;
    public final static int tvProductPrice = 0x7f0a0215;
    public final static int tvProductQuantity = 0x7f0a0216;
    public final static int tvQuantity = 0x7f0a0217;
    public final static int tvRecent = 0x7f0a0218;
    public final static int tvRecommended = 0x7f0a0219;
    public final static int tvRegionName = 0x7f0a021a;
    public final static int tvSelectedCombination = 0x7f0a021b;
    public final static int tvSelectedDate = 0x7f0a021c;
    public final static int tvShippingMethod = 0x7f0a021d;
    public final static int tvSoldBy = 0x7f0a021e;
    public final static int tvSoldOut = 0x7f0a021f;
    public final static int tvStatus = 0x7f0a0220;
    public final static int tvSubTotal = 0x7f0a0221;
    public final static int tvSupplierName = 0x7f0a0222;
    public final static int tvTimer = 0x7f0a0223;
    public final static int tvTitle = 0x7f0a0224;
    public final static int tvTotal = 0x7f0a0225;
    public final static int tvTotalAmount = 0x7f0a0226;
    public final static int tvTotalCommission = 0x7f0a0227;
    public final static int tvTotalDeliveryCost = 0x7f0a0228;
    public final static int tvTotalOrder = 0x7f0a0229;
    public final static int tvTotalPrice = 0x7f0a022a;
    public final static int tvUpfrontCommission = 0x7f0a022b;
    public final static int tvUserName = 0x7f0a022c;
    public final static int tv_content = 0x7f0a022d;
    public final static int tv_dismiss = 0x7f0a022e;
    /**
     * txrContactName (0x7f0a022f) sits before the txt names because 'r' precedes 't' at the third
     * character.
     */
    public final static int txrContactName = 0x7f0a022f;
    public final static int txtAppName = 0x7f0a0230;
    public final static int txtContactPhone = 0x7f0a0231;
    public final static int txtHeader = 0x7f0a0232;
    public final static int txtLabelNetwork = 0x7f0a0233;
    public final static int txtMsg = 0x7f0a0234;
    public final static int txtName = 0x7f0a0235;
    public final static int txtNumber = 0x7f0a0236;
    public final static int txtQuality = 0x7f0a0237;
    public final static int txtQus = 0x7f0a0238;
    public final static int txtShimmer = 0x7f0a0239;
    public final static int txtShowNumber = 0x7f0a023a;
    public final static int txtStatus = 0x7f0a023b;
    /**
     * txtoRegister follows txtStatus because the lowercase 'o' sorts after every uppercase letter.
     * Position 572 gives 0x7f0a023c.
     */
    public final static int txtoRegister = 0x7f0a023c;
    public final static int unchecked = 0x7f0a023d;
    public final static int uniform = 0x7f0a023e;
    public final static int unlabeled = 0x7f0a023f;
    public final static int up = 0x7f0a0240;
    public final static int useLogo = 0x7f0a0241;
    /**
     * vTop comes before vertical because 'T' sorts before 'e'. Its value is 0x7f0a0242.
     */
    public final static int vTop = 0x7f0a0242;
    public final static int vertical = 0x7f0a0243;
    public final static int viewPager = 0x7f0a0244;
    public final static int view_offset_helper = 0x7f0a0245;
    public final static int visible = 0x7f0a0246;
    /**
     * vpHeader, vpMain and vpTransaction take 0x7f0a0247 to 0x7f0a0249. They come after visible
     * because 'i' precedes 'p'.
     */
    public final static int vpHeader = 0x7f0a0247;
    public final static int vpMain = 0x7f0a0248;
    public final static int vpTransaction = 0x7f0a0249;
    public final static int webView = 0x7f0a024a;
    public final static int wide = 0x7f0a024b;
    public final static int withText = 0x7f0a024c;
    public final static int worm_dot = 0x7f0a024d;
    /**
     * wrap, wrap_content and wrap_reverse hold 0x7f0a024e to 0x7f0a0250, with the bare prefix
     * first.
     */
    public final static int wrap = 0x7f0a024e;
    public final static int wrap_content = 0x7f0a024f;
    public final static int wrap_reverse = 0x7f0a0250;
    public final static int wvData = 0x7f0a0251;
    /**
     * wvOther is the last field, at position 594, so the highest value is 0x7f0a0252. Every value
     * stays below 0x7fffffff, so all are positive ints and their numeric order matches declaration
     * order. A new constant that reuses any value from 0x7f0a0000 to 0x7f0a0252 would equal an
     * existing name. Two such constants used as case labels in one switch fail to compile.
     */
    public final static int wvOther = 0x7f0a0252;
}
