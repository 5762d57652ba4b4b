/*
 * Holds a second fixed table of named int constants, with no methods and no instance state. Values
 * climb strictly in declaration order, and names are listed in character-code order. Every value
 * here is larger than every value in ColorRes, so a number identifies which table it came from.
 * Most fields are compile-time constants copied into reading classes at compile time. btn_answer,
 * btn_hup, chkConfirmation, txtAppName and txtMsg are declared without values and assigned in the
 * static block at the end; they are read at run time and cannot be used where Java requires a
 * constant expression.
 */
package app.core;

/**
 * All members are static final ints, so nothing here changes after class initialization and every
 * reader sees the same values.
 */
public final class IdRes {
    /**
     * action0 at 2131361831 is the lowest value in this table and sits far above ColorRes's
     * highest, 2131099846.
     */
    public static final int action0 = 2131361831;
    public static final int action_bar = 2131361832;
    public static final int action_bar_activity_content = 2131361833;
    public static final int action_bar_container = 2131361834;
    public static final int action_bar_root = 2131361835;
    public static final int action_bar_spinner = 2131361836;
    public static final int action_bar_subtitle = 2131361837;
    public static final int action_bar_title = 2131361838;
    /**
     * action_container is 2131361840, skipping 2131361839 after action_bar_title at 2131361838, so
     * neighbouring names cannot be derived by adding 1.
     */
    public static final int action_container = 2131361840;
    public static final int action_context_bar = 2131361841;
    public static final int action_divider = 2131361842;
    public static final int action_image = 2131361846;
    public static final int action_menu_divider = 2131361848;
    public static final int action_menu_presenter = 2131361849;
    public static final int action_mode_bar = 2131361850;
    public static final int action_mode_bar_stub = 2131361851;
    public static final int action_mode_close_button = 2131361852;
    public static final int action_text = 2131361859;
    public static final int actions = 2131361862;
    public static final int activity_chooser_view_content = 2131361863;
    public static final int add = 2131361864;
    public static final int adjust_height = 2131361866;
    public static final int adjust_width = 2131361867;
    public static final int alertTitle = 2131361868;
    public static final int async = 2131361872;
    public static final int auto = 2131361873;
    public static final int blocking = 2131361878;
    public static final int bottom = 2131361879;
    /**
     * btn_ans is 2131361903 and btn_hide is 2131361905; the value between them, 2131361904, goes
     * to btn_answer in the static block, so the increasing order holds only once that block has
     * run.
     */
    public static final int btn_ans = 2131361903;
    /**
     * A blank final assigned in the static block: a switch over view ids can't write case
     * IdRes.btn_answer, because a case label needs a constant expression, and an if comparison
     * works instead.
     */
    public static final int btn_answer;
    public static final int btn_hide = 2131361905;
    /**
     * Also a blank final; its value 2131361906 from the static block fills the slot between
     * btn_hide at 2131361905 and button3 at 2131361907.
     */
    public static final int btn_hup;
    public static final int button3 = 2131361907;
    public static final int buttonPanel = 2131361908;
    public static final int cancel_action = 2131361911;
    public static final int center = 2131361916;
    public static final int checkbox = 2131361922;
    /**
     * A blank final whose value 2131361924 falls between checkbox at 2131361922 and chronometer at
     * 2131361925.
     */
    public static final int chkConfirmation;
    public static final int chronometer = 2131361925;
    /**
     * container, containerChild, containerLin, content and contentPanel run consecutively from
     * 2131361932; "containerLin" precedes "content" because at the fifth character 'a' sorts below
     * 'e'.
     */
    public static final int container = 2131361932;
    public static final int containerChild = 2131361933;
    public static final int containerLin = 2131361934;
    public static final int content = 2131361935;
    public static final int contentPanel = 2131361936;
    public static final int content_box = 2131361937;
    public static final int coordinator = 2131361938;
    public static final int count = 2131361940;
    public static final int custom = 2131361941;
    public static final int customPanel = 2131361942;
    public static final int dark = 2131361948;
    public static final int decor_content_parent = 2131361951;
    public static final int default_activity_button = 2131361952;
    public static final int design_bottom_sheet = 2131361953;
    public static final int design_menu_item_action_area = 2131361954;
    public static final int design_menu_item_action_area_stub = 2131361955;
    public static final int design_menu_item_text = 2131361956;
    public static final int design_navigation_view = 2131361957;
    /**
     * drawer and drawerList are consecutive at 2131361964 and 2131361965, a shorter name sorting
     * before any name it prefixes.
     */
    public static final int drawer = 2131361964;
    public static final int drawerList = 2131361965;
    public static final int edit_query = 2131361967;
    public static final int end = 2131361968;
    public static final int end_padder = 2131361969;
    public static final int etField = 2131361976;
    public static final int expand_activities_button = 2131361983;
    public static final int expanded_menu = 2131361984;
    public static final int fill = 2131361985;
    public static final int filled = 2131361988;
    public static final int fixed = 2131361989;
    public static final int forever = 2131361992;
    public static final int fragment_drawer = 2131361993;
    public static final int ghost_view = 2131361994;
    public static final int group_divider = 2131361997;
    /**
     * The gsl_ ids take 2131361999 to 2131362001, and holderName follows after a gap of three
     * values.
     */
    public static final int gsl_action_bar = 2131361999;
    public static final int gsl_menu_toolbar = 2131362000;
    public static final int gsl_message_bar = 2131362001;
    public static final int holderName = 2131362004;
    public static final int home = 2131362005;
    public static final int icon = 2131362014;
    public static final int icon_group = 2131362015;
    public static final int icon_only = 2131362016;
    public static final int image = 2131362018;
    public static final int imageView1 = 2131362019;
    public static final int imageView2 = 2131362020;
    /**
     * The img run is consecutive from 2131362021 to 2131362031; img_contact comes last because '_'
     * sorts above every uppercase letter, including the 'V' of imgVolume.
     */
    public static final int imgBluetooth = 2131362021;
    public static final int imgCalling = 2131362022;
    public static final int imgContactLogo = 2131362023;
    public static final int imgDial = 2131362024;
    public static final int imgHold = 2131362025;
    public static final int imgLocalAction = 2131362026;
    public static final int imgLogo = 2131362027;
    public static final int imgMute = 2131362028;
    public static final int imgSpeaker = 2131362029;
    public static final int imgVolume = 2131362030;
    public static final int img_contact = 2131362031;
    public static final int info = 2131362032;
    public static final int italic = 2131362034;
    public static final int item_touch_helper_previous_elevation = 2131362035;
    public static final int labeled = 2131362050;
    public static final int largeLabel = 2131362051;
    public static final int left = 2131362052;
    public static final int light = 2131362053;
    /**
     * The lin ids run without gaps from linBluetooth at 2131362054 to linVolume at 2131362064.
     */
    public static final int linBluetooth = 2131362054;
    public static final int linContainer = 2131362055;
    public static final int linDetails = 2131362056;
    public static final int linDial = 2131362057;
    public static final int linDialPad = 2131362058;
    public static final int linHold = 2131362059;
    public static final int linMute = 2131362060;
    public static final int linRoot = 2131362061;
    public static final int linSpeaker = 2131362062;
    public static final int linTimer = 2131362063;
    public static final int linVolume = 2131362064;
    /**
     * line1 is 2131362066 and line3 2131362067, consecutive values despite the suffixes;
     * linearLayout1 follows at 2131362068 because '3' sorts below 'a'.
     */
    public static final int line1 = 2131362066;
    public static final int line3 = 2131362067;
    public static final int linearLayout1 = 2131362068;
    public static final int listFooter = 2131362069;
    public static final int listMode = 2131362070;
    public static final int listProgress = 2131362071;
    public static final int list_item = 2131362072;
    /**
     * masked jumps to 2131362103 from list_item at 2131362072, a gap of thirty values.
     */
    public static final int masked = 2131362103;
    public static final int media_actions = 2131362104;
    public static final int message = 2131362105;
    public static final int mini = 2131362107;
    public static final int mtrl_child_content_container = 2131362109;
    public static final int mtrl_internal_children_alpha_tag = 2131362110;
    public static final int multiply = 2131362111;
    public static final int navigation_header_container = 2131362113;
    public static final int none = 2131362116;
    public static final int normal = 2131362117;
    public static final int notification_background = 2131362118;
    public static final int notification_main_column = 2131362119;
    public static final int notification_main_column_container = 2131362120;
    public static final int outline = 2131362124;
    /**
     * p0 to p9 are consecutive: p0 is 2131362125 and p9 is 2131362134, so within this run pk
     * equals p0 plus k for k from 0 to 9; that does not extend past p9, since parallax is
     * 2131362136.
     */
    public static final int p0 = 2131362125;
    public static final int p1 = 2131362126;
    public static final int p2 = 2131362127;
    public static final int p3 = 2131362128;
    public static final int p4 = 2131362129;
    public static final int p5 = 2131362130;
    public static final int p6 = 2131362131;
    public static final int p7 = 2131362132;
    public static final int p8 = 2131362133;
    public static final int p9 = 2131362134;
    public static final int parallax = 2131362136;
    public static final int parentPanel = 2131362138;
    public static final int parent_matrix = 2131362139;
    public static final int phash = 2131362142;
    public static final int pin = 2131362144;
    public static final int progress = 2131362146;
    public static final int progressBar = 2131362147;
    public static final int progress_circular = 2131362148;
    public static final int progress_horizontal = 2131362149;
    /**
     * pstars at 2131362150 and px1 at 2131362151 follow progress_horizontal at 2131362149 with no
     * gap.
     */
    public static final int pstars = 2131362150;
    public static final int px1 = 2131362151;
    public static final int radio = 2131362153;
    public static final int right = 2131362159;
    public static final int right_icon = 2131362160;
    public static final int right_side = 2131362161;
    public static final int rootView = 2131362162;
    /**
     * save_image_matrix jumps to 2131362185 from rootView at 2131362162.
     */
    public static final int save_image_matrix = 2131362185;
    public static final int save_non_transition_alpha = 2131362186;
    public static final int save_scale_type = 2131362187;
    public static final int screen = 2131362188;
    public static final int scrollIndicatorDown = 2131362190;
    public static final int scrollIndicatorUp = 2131362191;
    public static final int scrollView = 2131362192;
    public static final int scrollable = 2131362193;
    public static final int search_badge = 2131362194;
    public static final int search_bar = 2131362195;
    public static final int search_button = 2131362196;
    public static final int search_close_btn = 2131362197;
    public static final int search_edit_frame = 2131362198;
    public static final int search_go_btn = 2131362199;
    public static final int search_mag_icon = 2131362200;
    public static final int search_plate = 2131362201;
    public static final int search_src_text = 2131362202;
    public static final int search_voice_btn = 2131362203;
    public static final int select_dialog_listview = 2131362204;
    public static final int selected = 2131362205;
    public static final int shortcut = 2131362206;
    /**
     * sliding_tabs is 2131362211, five past shortcut at 2131362206.
     */
    public static final int sliding_tabs = 2131362211;
    public static final int smallLabel = 2131362212;
    public static final int snackbar_action = 2131362213;
    public static final int snackbar_text = 2131362214;
    public static final int spacer = 2131362220;
    public static final int split_action_bar = 2131362225;
    public static final int src_atop = 2131362229;
    public static final int src_in = 2131362230;
    public static final int src_over = 2131362231;
    public static final int standard = 2131362232;
    public static final int start = 2131362233;
    public static final int status_bar_latest_event_content = 2131362234;
    public static final int stretch = 2131362235;
    public static final int submenuarrow = 2131362236;
    public static final int submit_area = 2131362237;
    public static final int tabMode = 2131362239;
    public static final int tabimage = 2131362240;
    public static final int tabtext = 2131362241;
    public static final int tag_transition_group = 2131362247;
    public static final int tag_unhandled_key_event_manager = 2131362248;
    public static final int tag_unhandled_key_listeners = 2131362249;
    public static final int text = 2131362250;
    public static final int text1 = 2131362251;
    public static final int text2 = 2131362252;
    public static final int textSpacerNoButtons = 2131362253;
    public static final int textSpacerNoTitle = 2131362254;
    /**
     * textView1 is 2131362257 and the textView fields run consecutively to textView6 at
     * 2131362261; the numeric suffix does not match the offset, since textView3 sits only one step
     * above textView1.
     */
    public static final int textView1 = 2131362257;
    public static final int textView3 = 2131362258;
    public static final int textView4 = 2131362259;
    public static final int textView5 = 2131362260;
    public static final int textView6 = 2131362261;
    /**
     * text_input_password_toggle follows textView6 because '_' sorts above 'V', and the textinput_
     * ids after it follow because 'i' sorts above '_'.
     */
    public static final int text_input_password_toggle = 2131362262;
    public static final int textinput_counter = 2131362263;
    public static final int textinput_error = 2131362264;
    public static final int textinput_helper_text = 2131362265;
    public static final int time = 2131362269;
    public static final int title = 2131362271;
    public static final int titleDividerNoCustom = 2131362272;
    public static final int title_template = 2131362273;
    public static final int titletab = 2131362274;
    public static final int toolbar = 2131362276;
    public static final int toolbar_title = 2131362277;
    public static final int top = 2131362278;
    public static final int topPanel = 2131362279;
    public static final int touch_outside = 2131362280;
    public static final int transition_current_scene = 2131362281;
    public static final int transition_layout_save = 2131362282;
    public static final int transition_position = 2131362283;
    public static final int transition_scene_layoutid_cache = 2131362284;
    public static final int transition_transform = 2131362285;
    /**
     * tvContent is 2131362296 while tv_content is 2131362349: 'C' sorts below '_', and the two
     * values are fifty-three apart.
     */
    public static final int tvContent = 2131362296;
    public static final int tv_content = 2131362349;
    public static final int tv_dismiss = 2131362350;
    public static final int txrContactName = 2131362351;
    /**
     * A blank final assigned 2131362352 in the static block, between txrContactName at 2131362351
     * and txtContactPhone at 2131362353.
     */
    public static final int txtAppName;
    public static final int txtContactPhone = 2131362353;
    public static final int txtHeader = 2131362354;
    public static final int txtLabelNetwork = 2131362355;
    /**
     * A blank final assigned 2131362356, between txtLabelNetwork at 2131362355 and txtName at
     * 2131362357.
     */
    public static final int txtMsg;
    public static final int txtName = 2131362357;
    public static final int txtNumber = 2131362358;
    public static final int txtQuality = 2131362359;
    public static final int txtQus = 2131362360;
    public static final int txtShimmer = 2131362361;
    public static final int txtShowNumber = 2131362362;
    public static final int txtStatus = 2131362363;
    /**
     * txtoRegister at 2131362364 closes the txt run, because 'o' sorts above 'S', the highest
     * capital used after "txt".
     */
    public static final int txtoRegister = 2131362364;
    public static final int uniform = 2131362366;
    public static final int unlabeled = 2131362367;
    public static final int up = 2131362368;
    public static final int viewPager = 2131362372;
    public static final int view_offset_helper = 2131362373;
    public static final int visible = 2131362374;
    public static final int wide = 2131362379;
    /**
     * wrap_content, 2131362383, is the highest value in either table.
     */
    public static final int wrap_content = 2131362383;

    static {
        // Runs once during class initialization and fills the five fields declared without values;
        // every value it assigns falls into a gap in the increasing sequence, so no two fields
        // share a value, and any read of these fields from another class goes through a field
        // access that first triggers this initialization.
        btn_answer = 2131361904;
        btn_hup = 2131361906;
        chkConfirmation = 2131361924;
        txtAppName = 2131362352;
        txtMsg = 2131362356;
    }
}
