/*
 * Re-exposes string resource ids from the generated app.R.string class as constants of one final
 * class. Each field takes the int id of the app.R.string entry with the same name. Callers pass
 * these ints wherever Android expects a string resource id, such as Context.getString or
 * Resources.getString. A field holds only the id; the text is looked up for the current
 * configuration when that call runs. The class has only these assignments, with no methods and no
 * other state, so no call order matters.
 */
package app.core;

/**
 * Fields are listed in character-code order of their names: capitals sort ahead of lowercase
 * letters, and an underscore sorts after capitals but before lowercase. Inserting a new entry at
 * its place in that order keeps the list searchable. Each new field needs a string resource with
 * exactly the same name, or app.R.string has no member to read and this class does not compile.
 */
public final class ResourceIds{

    /**
     * Whether these fields are compile-time constants, usable as switch labels or annotation
     * values, depends on whether the matching app.R.string field is itself a constant variable. If
     * it is not, the value is read when this class is initialized.
     */
    public final static int ACTION_GSLFRAGMESSAGE = app.R.string.ACTION_GSLFRAGMESSAGE;
    public final static int ACTION_GSLMESSAGE = app.R.string.ACTION_GSLMESSAGE;
    public final static int ACTION_GSLSERVERMESSAGE = app.R.string.ACTION_GSLSERVERMESSAGE;
    public final static int ACTION_GSLUPDATEDATA = app.R.string.ACTION_GSLUPDATEDATA;
    public final static int ACTION_LOGOUT = app.R.string.ACTION_LOGOUT;
    public final static int ACTION_SMS_VERIFIED = app.R.string.ACTION_SMS_VERIFIED;
    public final static int About = app.R.string.About;
    public final static int About_PBX = app.R.string.About_PBX;
    public final static int ActCallLogUpdate = app.R.string.ActCallLogUpdate;
    public final static int ActionCallQuality = app.R.string.ActionCallQuality;
    public final static int ActionCustomMenuPressed = app.R.string.ActionCustomMenuPressed;
    public final static int ActionForceRestart = app.R.string.ActionForceRestart;
    public final static int ActionPbxBrandUpdate = app.R.string.ActionPbxBrandUpdate;
    public final static int ActionPermissionCallback = app.R.string.ActionPermissionCallback;
    public final static int ActionServiceConnected = app.R.string.ActionServiceConnected;
    public final static int ActionSocialProfile = app.R.string.ActionSocialProfile;
    public final static int ActionSpeedDialSync = app.R.string.ActionSpeedDialSync;
    public final static int ActionTabChange = app.R.string.ActionTabChange;
    public final static int ActionTabChangeNotice = app.R.string.ActionTabChangeNotice;
    public final static int ActionTimeOut = app.R.string.ActionTimeOut;
    public final static int ActionUpdateGTalk = app.R.string.ActionUpdateGTalk;
    public final static int ActionUpdateMC = app.R.string.ActionUpdateMC;
    public final static int ActionUpdateVM = app.R.string.ActionUpdateVM;
    public final static int Activate = app.R.string.Activate;
    public final static int Activate_Phone_No = app.R.string.Activate_Phone_No;
    public final static int Activate_Social_PBX = app.R.string.Activate_Social_PBX;
    /**
     * Near-identical names such as AddName and Add_Name, appVersion, app_version and
     * application_version, or brand_code and brandcode each read their own app.R.string entry, so
     * they are distinct ids. Using one in place of another loads a different resource.
     */
    public final static int AddName = app.R.string.AddName;
    public final static int Add_Extension = app.R.string.Add_Extension;
    public final static int Add_Mobile_number = app.R.string.Add_Mobile_number;
    public final static int Add_Name = app.R.string.Add_Name;
    public final static int Add_Nick = app.R.string.Add_Nick;
    public final static int AppUninstall = app.R.string.AppUninstall;
    public final static int AuthPIN = app.R.string.AuthPIN;
    public final static int AuthPass = app.R.string.AuthPass;
    public final static int Auth_User = app.R.string.Auth_User;
    public final static int BTN_ADD = app.R.string.BTN_ADD;
    public final static int BTN_CALL = app.R.string.BTN_CALL;
    public final static int BTN_Cancel = app.R.string.BTN_Cancel;
    public final static int BTN_Ok = app.R.string.BTN_Ok;
    public final static int BTN_SEND = app.R.string.BTN_SEND;
    public final static int BTN_YES = app.R.string.BTN_YES;
    public final static int Bearer = app.R.string.Bearer;
    public final static int CACHESPEEDLIST = app.R.string.CACHESPEEDLIST;
    public final static int CELLNUMBER = app.R.string.CELLNUMBER;
    public final static int CName = app.R.string.CName;
    public final static int CallId = app.R.string.CallId;
    public final static int Change_Name = app.R.string.Change_Name;
    public final static int Change_Nick = app.R.string.Change_Nick;
    public final static int DOSPEEDSYNC = app.R.string.DOSPEEDSYNC;
    public final static int EVENT = app.R.string.EVENT;
    public final static int EXTENSION = app.R.string.EXTENSION;
    public final static int Enter_Brand = app.R.string.Enter_Brand;
    public final static int ErrorOccured = app.R.string.ErrorOccured;
    public final static int ExitMessage = app.R.string.ExitMessage;
    public final static int ExtraFriends = app.R.string.ExtraFriends;
    public final static int ExtraFriendsSYNC = app.R.string.ExtraFriendsSYNC;
    public final static int ExtraGCMRemove = app.R.string.ExtraGCMRemove;
    public final static int ExtraIncoming = app.R.string.ExtraIncoming;
    public final static int ExtranotificationCallLog = app.R.string.ExtranotificationCallLog;
    public final static int FieldTypeText = app.R.string.FieldTypeText;
    public final static int FieldTypeTextArea = app.R.string.FieldTypeTextArea;
    public final static int FireBaseTokenRefresh = app.R.string.FireBaseTokenRefresh;
    public final static int FirebaseMessageReceived = app.R.string.FirebaseMessageReceived;
    public final static int FirebaseMessageReceivedService = app.R.string.FirebaseMessageReceivedService;
    public final static int GCMENABLED = app.R.string.GCMENABLED;
    public final static int GCMRECEIVED = app.R.string.GCMRECEIVED;
    public final static int GCMSTOREDSERVER = app.R.string.GCMSTOREDSERVER;
    public final static int GCMServer = app.R.string.GCMServer;
    public final static int GCM_REG_ID = app.R.string.GCM_REG_ID;
    public final static int GCM_REG_VERSION = app.R.string.GCM_REG_VERSION;
    public final static int GSLFRAGACTION = app.R.string.GSLFRAGACTION;
    public final static int GSLFRGMESSAGE = app.R.string.GSLFRGMESSAGE;
    public final static int GSLMESSAGE = app.R.string.GSLMESSAGE;
    public final static int GSLSERVERMESSAGE = app.R.string.GSLSERVERMESSAGE;
    public final static int Group = app.R.string.Group;
    public final static int HomeActivity = app.R.string.HomeActivity;
    public final static int INVALIDMETHOD = app.R.string.INVALIDMETHOD;
    public final static int IncomingCallBroadcast = app.R.string.IncomingCallBroadcast;
    public final static int LASTGCMPINGTIME = app.R.string.LASTGCMPINGTIME;
    public final static int LabelExtension = app.R.string.LabelExtension;
    public final static int LabelName = app.R.string.LabelName;
    public final static int LabelPhone = app.R.string.LabelPhone;
    public final static int LocalSmsNotice = app.R.string.LocalSmsNotice;
    public final static int MADD = app.R.string.MADD;
    public final static int MAPPROVE = app.R.string.MAPPROVE;
    public final static int MCONTACTSYNC = app.R.string.MCONTACTSYNC;
    public final static int MDEL = app.R.string.MDEL;
    public final static int MEDIT = app.R.string.MEDIT;
    public final static int METHOD = app.R.string.METHOD;
    public final static int METHOD_LOGOUT = app.R.string.METHOD_LOGOUT;
    public final static int METHOD_NOTIFY = app.R.string.METHOD_NOTIFY;
    public final static int METHOD_SPEEDSYNC = app.R.string.METHOD_SPEEDSYNC;
    public final static int METHOD_SYNC = app.R.string.METHOD_SYNC;
    public final static int MGETEXTENSION = app.R.string.MGETEXTENSION;
    public final static int MGETNUMBER = app.R.string.MGETNUMBER;
    public final static int MHOLD = app.R.string.MHOLD;
    public final static int MIGRATE = app.R.string.MIGRATE;
    public final static int MLoggedIn = app.R.string.MLoggedIn;
    public final static int MLogin = app.R.string.MLogin;
    public final static int MMsgId = app.R.string.MMsgId;
    public final static int MPAGE = app.R.string.MPAGE;
    public final static int MPing = app.R.string.MPing;
    public final static int MPresence = app.R.string.MPresence;
    public final static int MResCode = app.R.string.MResCode;
    public final static int MResMsg = app.R.string.MResMsg;
    public final static int MSEQ = app.R.string.MSEQ;
    public final static int MSG_TOO_LONG = app.R.string.MSG_TOO_LONG;
    public final static int MSetting = app.R.string.MSetting;
    public final static int MSettingChanged = app.R.string.MSettingChanged;
    public final static int MUNHOLD = app.R.string.MUNHOLD;
    public final static int MUSER = app.R.string.MUSER;
    public final static int MUpdate = app.R.string.MUpdate;
    public final static int MVersion = app.R.string.MVersion;
    public final static int MaXNameNotice = app.R.string.MaXNameNotice;
    public final static int MaXNickNotice = app.R.string.MaXNickNotice;
    public final static int MenuExtension = app.R.string.MenuExtension;
    public final static int MenuGETExtension = app.R.string.MenuGETExtension;
    public final static int MenuHeader = app.R.string.MenuHeader;
    public final static int MenuName = app.R.string.MenuName;
    public final static int MenuPhone = app.R.string.MenuPhone;
    public final static int MenuProfile = app.R.string.MenuProfile;
    public final static int MinExtensionNotice = app.R.string.MinExtensionNotice;
    public final static int MinNameNotice = app.R.string.MinNameNotice;
    public final static int MinNumberNotice = app.R.string.MinNumberNotice;
    public final static int NO_FRIEND_ADDED = app.R.string.NO_FRIEND_ADDED;
    public final static int Name = app.R.string.Name;
    public final static int NavFragment = app.R.string.NavFragment;
    public final static int Notice_Count = app.R.string.Notice_Count;
    public final static int NotifyAn = app.R.string.NotifyAn;
    public final static int NotifyMC = app.R.string.NotifyMC;
    public final static int NotifyVm = app.R.string.NotifyVm;
    public final static int PBXACTIONMENU = app.R.string.PBXACTIONMENU;
    public final static int PBXACTIVATED = app.R.string.PBXACTIVATED;
    public final static int PBXEXTENSION = app.R.string.PBXEXTENSION;
    public final static int PBXTABCLICKED = app.R.string.PBXTABCLICKED;
    public final static int PLZ_WAIT = app.R.string.PLZ_WAIT;
    public final static int PRESENSEOFF = app.R.string.PRESENSEOFF;
    public final static int PRESENSEON = app.R.string.PRESENSEON;
    public final static int PRESENSEPBX = app.R.string.PRESENSEPBX;
    public final static int PrefName = app.R.string.PrefName;
    public final static int Profile = app.R.string.Profile;
    public final static int RECEIVE_SETTING = app.R.string.RECEIVE_SETTING;
    public final static int REQUIRED = app.R.string.REQUIRED;
    public final static int RESTRICTED = app.R.string.RESTRICTED;
    public final static int RES_MSG = app.R.string.RES_MSG;
    public final static int Recovery_Code = app.R.string.Recovery_Code;
    public final static int Registered_Number = app.R.string.Registered_Number;
    public final static int Req_Time_Out = app.R.string.Req_Time_Out;
    public final static int Res_NoChange = app.R.string.Res_NoChange;
    public final static int Res_NotFound = app.R.string.Res_NotFound;
    public final static int Res_Ok = app.R.string.Res_Ok;
    public final static int SUCCESSFUL_EXTENSION = app.R.string.SUCCESSFUL_EXTENSION;
    public final static int SelfExtensionCallNotice = app.R.string.SelfExtensionCallNotice;
    public final static int SelfExtensionNotice = app.R.string.SelfExtensionNotice;
    public final static int SendRegNotification = app.R.string.SendRegNotification;
    public final static int USERID = app.R.string.USERID;
    public final static int Uninstall = app.R.string.Uninstall;
    public final static int UninstallMessage = app.R.string.UninstallMessage;
    public final static int Validate_Phone = app.R.string.Validate_Phone;
    /**
     * The abc_ ids, and search_menu_title further down, are strings that the AndroidX AppCompat
     * library adds to the app's merged resources. They exist in app.R.string only while that
     * dependency provides them, and if one is dropped this class stops compiling.
     */
    public final static int abc_action_bar_home_description = app.R.string.abc_action_bar_home_description;
    public final static int abc_action_bar_up_description = app.R.string.abc_action_bar_up_description;
    public final static int abc_action_menu_overflow_description = app.R.string.abc_action_menu_overflow_description;
    public final static int abc_action_mode_done = app.R.string.abc_action_mode_done;
    public final static int abc_activity_chooser_view_see_all = app.R.string.abc_activity_chooser_view_see_all;
    public final static int abc_activitychooserview_choose_application = app.R.string.abc_activitychooserview_choose_application;
    public final static int abc_capital_off = app.R.string.abc_capital_off;
    public final static int abc_capital_on = app.R.string.abc_capital_on;
    public final static int abc_menu_alt_shortcut_label = app.R.string.abc_menu_alt_shortcut_label;
    public final static int abc_menu_ctrl_shortcut_label = app.R.string.abc_menu_ctrl_shortcut_label;
    public final static int abc_menu_delete_shortcut_label = app.R.string.abc_menu_delete_shortcut_label;
    public final static int abc_menu_enter_shortcut_label = app.R.string.abc_menu_enter_shortcut_label;
    public final static int abc_menu_function_shortcut_label = app.R.string.abc_menu_function_shortcut_label;
    public final static int abc_menu_meta_shortcut_label = app.R.string.abc_menu_meta_shortcut_label;
    public final static int abc_menu_shift_shortcut_label = app.R.string.abc_menu_shift_shortcut_label;
    public final static int abc_menu_space_shortcut_label = app.R.string.abc_menu_space_shortcut_label;
    public final static int abc_menu_sym_shortcut_label = app.R.string.abc_menu_sym_shortcut_label;
    public final static int abc_prepend_shortcut_label = app.R.string.abc_prepend_shortcut_label;
    public final static int abc_search_hint = app.R.string.abc_search_hint;
    public final static int abc_searchview_description_clear = app.R.string.abc_searchview_description_clear;
    public final static int abc_searchview_description_query = app.R.string.abc_searchview_description_query;
    public final static int abc_searchview_description_search = app.R.string.abc_searchview_description_search;
    public final static int abc_searchview_description_submit = app.R.string.abc_searchview_description_submit;
    public final static int abc_searchview_description_voice = app.R.string.abc_searchview_description_voice;
    public final static int abc_shareactionprovider_share_with = app.R.string.abc_shareactionprovider_share_with;
    public final static int abc_shareactionprovider_share_with_application = app.R.string.abc_shareactionprovider_share_with_application;
    public final static int abc_toolbar_collapse_description = app.R.string.abc_toolbar_collapse_description;
    public final static int aboutPBXtext = app.R.string.aboutPBXtext;
    public final static int abouttext = app.R.string.abouttext;
    public final static int actionNetworkResponseReceived = app.R.string.actionNetworkResponseReceived;
    public final static int alternateResponseMsg = app.R.string.alternateResponseMsg;
    public final static int appVersion = app.R.string.appVersion;
    public final static int app_name = app.R.string.app_name;
    public final static int app_version = app.R.string.app_version;
    /**
     * appbar_scrolling_view_behavior, bottom_sheet_behavior, the fab_transformation_ entries,
     * hide_bottom_view_on_scroll_behavior and the character_counter_ and password_ and
     * path_password_ ids come from the Material Components library. They depend on that library in
     * the same way as the abc_ ids.
     */
    public final static int appbar_scrolling_view_behavior = app.R.string.appbar_scrolling_view_behavior;
    public final static int application_version = app.R.string.application_version;
    public final static int apps_name = app.R.string.apps_name;
    public final static int audagent = app.R.string.audagent;
    public final static int auth_id = app.R.string.auth_id;
    public final static int balanceaction = app.R.string.balanceaction;
    public final static int bluetoothaction = app.R.string.bluetoothaction;
    public final static int bottom_sheet_behavior = app.R.string.bottom_sheet_behavior;
    public final static int brand_code = app.R.string.brand_code;
    public final static int brandbroadcast = app.R.string.brandbroadcast;
    public final static int brandcode = app.R.string.brandcode;
    public final static int branderror = app.R.string.branderror;
    public final static int btn = app.R.string.btn;
    public final static int callbroadcast = app.R.string.callbroadcast;
    public final static int callended = app.R.string.callended;
    public final static int caller_id = app.R.string.caller_id;
    public final static int cell_notice = app.R.string.cell_notice;
    public final static int character_counter_content_description = app.R.string.character_counter_content_description;
    public final static int character_counter_pattern = app.R.string.character_counter_pattern;
    public final static int chkIncoming = app.R.string.chkIncoming;
    /**
     * The common_google_play_services_ and common_ sign-in and open-on-phone ids are contributed
     * by the Google Play services base library. They are mirrored here under their library names.
     */
    public final static int common_google_play_services_enable_button = app.R.string.common_google_play_services_enable_button;
    public final static int common_google_play_services_enable_text = app.R.string.common_google_play_services_enable_text;
    public final static int common_google_play_services_enable_title = app.R.string.common_google_play_services_enable_title;
    public final static int common_google_play_services_install_button = app.R.string.common_google_play_services_install_button;
    public final static int common_google_play_services_install_text = app.R.string.common_google_play_services_install_text;
    public final static int common_google_play_services_install_title = app.R.string.common_google_play_services_install_title;
    public final static int common_google_play_services_notification_ticker = app.R.string.common_google_play_services_notification_ticker;
    public final static int common_google_play_services_unknown_issue = app.R.string.common_google_play_services_unknown_issue;
    public final static int common_google_play_services_unsupported_text = app.R.string.common_google_play_services_unsupported_text;
    public final static int common_google_play_services_update_button = app.R.string.common_google_play_services_update_button;
    public final static int common_google_play_services_update_text = app.R.string.common_google_play_services_update_text;
    public final static int common_google_play_services_update_title = app.R.string.common_google_play_services_update_title;
    public final static int common_google_play_services_updating_text = app.R.string.common_google_play_services_updating_text;
    public final static int common_google_play_services_wear_update_text = app.R.string.common_google_play_services_wear_update_text;
    public final static int common_open_on_phone = app.R.string.common_open_on_phone;
    public final static int common_signin_button_text = app.R.string.common_signin_button_text;
    public final static int common_signin_button_text_long = app.R.string.common_signin_button_text_long;
    public final static int contactbroadcast = app.R.string.contactbroadcast;
    public final static int crash_report = app.R.string.crash_report;
    public final static int dbColApprove = app.R.string.dbColApprove;
    public final static int dbColCell = app.R.string.dbColCell;
    public final static int dbColConfig = app.R.string.dbColConfig;
    public final static int dbColDEPT = app.R.string.dbColDEPT;
    public final static int dbColFID = app.R.string.dbColFID;
    public final static int dbColFav = app.R.string.dbColFav;
    public final static int dbColNID = app.R.string.dbColNID;
    public final static int dbColName = app.R.string.dbColName;
    public final static int dbColNick = app.R.string.dbColNick;
    public final static int dbColOid = app.R.string.dbColOid;
    public final static int dbColSQLID = app.R.string.dbColSQLID;
    public final static int dbColSynched = app.R.string.dbColSynched;
    public final static int dbColUID = app.R.string.dbColUID;
    public final static int dbRName = app.R.string.dbRName;
    public final static int dbTabContact = app.R.string.dbTabContact;
    public final static int dbTabDept = app.R.string.dbTabDept;
    public final static int dbTabExtension = app.R.string.dbTabExtension;
    public final static int dbTabFriend = app.R.string.dbTabFriend;
    public final static int debug = app.R.string.debug;
    public final static int debugtag = app.R.string.debugtag;
    public final static int defaultButtonForAlert = app.R.string.defaultButtonForAlert;
    public final static int defaultResponseMsg = app.R.string.defaultResponseMsg;
    public final static int defaultResponseStatus = app.R.string.defaultResponseStatus;
    public final static int dial_holder_ratio = app.R.string.dial_holder_ratio;
    public final static int dialer = app.R.string.dialer;
    public final static int dialog_close_button = app.R.string.dialog_close_button;
    public final static int dialpad_ratio = app.R.string.dialpad_ratio;
    public final static int drawer_close = app.R.string.drawer_close;
    public final static int drawer_open = app.R.string.drawer_open;
    public final static int emptymessage = app.R.string.emptymessage;
    public final static int emptysecmessage = app.R.string.emptysecmessage;
    public final static int error_config = app.R.string.error_config;
    public final static int errordemo = app.R.string.errordemo;
    public final static int extlist = app.R.string.extlist;
    public final static int fApprove = app.R.string.fApprove;
    public final static int fDND = app.R.string.fDND;
    public final static int fData = app.R.string.fData;
    public final static int fDeptName = app.R.string.fDeptName;
    public final static int fExtn = app.R.string.fExtn;
    public final static int fIndex = app.R.string.fIndex;
    public final static int fLisdNotify = app.R.string.fLisdNotify;
    public final static int fMsg = app.R.string.fMsg;
    public final static int fNewFriends = app.R.string.fNewFriends;
    public final static int fNextIndex = app.R.string.fNextIndex;
    public final static int fNick = app.R.string.fNick;
    public final static int fPageID = app.R.string.fPageID;
    public final static int fPushId = app.R.string.fPushId;
    public final static int fRECCode = app.R.string.fRECCode;
    public final static int fReqCode = app.R.string.fReqCode;
    public final static int fReqPermission = app.R.string.fReqPermission;
    public final static int fReqResult = app.R.string.fReqResult;
    public final static int fRowCount = app.R.string.fRowCount;
    public final static int fSilent = app.R.string.fSilent;
    public final static int fSocial = app.R.string.fSocial;
    public final static int fStart = app.R.string.fStart;
    public final static int fType = app.R.string.fType;
    public final static int fab_transformation_scrim_behavior = app.R.string.fab_transformation_scrim_behavior;
    public final static int fab_transformation_sheet_behavior = app.R.string.fab_transformation_sheet_behavior;
    public final static int fcname = app.R.string.fcname;
    public final static int fcontact_phone = app.R.string.fcontact_phone;
    public final static int fdevice_id = app.R.string.fdevice_id;
    public final static int flimit = app.R.string.flimit;
    public final static int fregistered_number = app.R.string.fregistered_number;
    public final static int gplex = app.R.string.gplex;
    public final static int gplex_notification = app.R.string.gplex_notification;
    public final static int hello_world = app.R.string.hello_world;
    public final static int hide_bottom_view_on_scroll_behavior = app.R.string.hide_bottom_view_on_scroll_behavior;
    public final static int isDemo = app.R.string.isDemo;
    public final static int isPremium = app.R.string.isPremium;
    public final static int lastbalance = app.R.string.lastbalance;
    public final static int lastcallduration = app.R.string.lastcallduration;
    public final static int lastcalled = app.R.string.lastcalled;
    public final static int log_by_uid = app.R.string.log_by_uid;
    public final static int logintext = app.R.string.logintext;
    public final static int menu_Addextension = app.R.string.menu_Addextension;
    public final static int menu_addnick = app.R.string.menu_addnick;
    public final static int menu_brandpin = app.R.string.menu_brandpin;
    public final static int menu_callpin = app.R.string.menu_callpin;
    public final static int menu_changenick = app.R.string.menu_changenick;
    public final static int menu_delete = app.R.string.menu_delete;
    public final static int menu_edit = app.R.string.menu_edit;
    public final static int menu_exit = app.R.string.menu_exit;
    public final static int menu_profile = app.R.string.menu_profile;
    public final static int menu_settings = app.R.string.menu_settings;
    public final static int menu_validateName = app.R.string.menu_validateName;
    public final static int menu_validatephone = app.R.string.menu_validatephone;
    /**
     * This mtrl_ id is another Material Components string.
     */
    public final static int mtrl_chip_close_icon_content_description = app.R.string.mtrl_chip_close_icon_content_description;
    public final static int natbroadcast = app.R.string.natbroadcast;
    public final static int no_network = app.R.string.no_network;
    public final static int no_network_call = app.R.string.no_network_call;
    public final static int no_network_details = app.R.string.no_network_details;
    public final static int nodename = app.R.string.nodename;
    public final static int not_registered = app.R.string.not_registered;
    public final static int os = app.R.string.os;
    public final static int password = app.R.string.password;
    public final static int password_toggle_content_description = app.R.string.password_toggle_content_description;
    public final static int path_password_eye = app.R.string.path_password_eye;
    public final static int path_password_eye_mask_strike_through = app.R.string.path_password_eye_mask_strike_through;
    public final static int path_password_eye_mask_visible = app.R.string.path_password_eye_mask_visible;
    public final static int path_password_strike_through = app.R.string.path_password_strike_through;
    public final static int pauth_id = app.R.string.pauth_id;
    public final static int pbx_name = app.R.string.pbx_name;
    public final static int pbx_notification = app.R.string.pbx_notification;
    public final static int pbxaddremovebroadcast = app.R.string.pbxaddremovebroadcast;
    public final static int permlab_useSip = app.R.string.permlab_useSip;
    public final static int ppassword = app.R.string.ppassword;
    public final static int privateextlist = app.R.string.privateextlist;
    public final static int puser_name = app.R.string.puser_name;
    public final static int rApproved = app.R.string.rApproved;
    public final static int rCell_number = app.R.string.rCell_number;
    public final static int rCount = app.R.string.rCount;
    public final static int rDPT = app.R.string.rDPT;
    public final static int rData = app.R.string.rData;
    public final static int rExtn = app.R.string.rExtn;
    public final static int rIgnore = app.R.string.rIgnore;
    public final static int rNick = app.R.string.rNick;
    public final static int rNumber = app.R.string.rNumber;
    public final static int rPresence = app.R.string.rPresence;
    public final static int rStandard = app.R.string.rStandard;
    public final static int rUserid = app.R.string.rUserid;
    public final static int ready_for_call = app.R.string.ready_for_call;
    public final static int regbroadcast = app.R.string.regbroadcast;
    public final static int registrationaction = app.R.string.registrationaction;
    public final static int reqtimeout = app.R.string.reqtimeout;
    public final static int respFields = app.R.string.respFields;
    public final static int respFormAction = app.R.string.respFormAction;
    public final static int respFormName = app.R.string.respFormName;
    public final static int running_background = app.R.string.running_background;
    public final static int save = app.R.string.save;
    public final static int search_menu_title = app.R.string.search_menu_title;
    public final static int selectonenotice = app.R.string.selectonenotice;
    public final static int sendBalance = app.R.string.sendBalance;
    public final static int serverAddress = app.R.string.serverAddress;
    public final static int servicestopped = app.R.string.servicestopped;
    public final static int settingChanged = app.R.string.settingChanged;
    public final static int socialupdateavailable = app.R.string.socialupdateavailable;
    /**
     * status_bar_notification_info_overflow is contributed by the AndroidX core library rather
     * than declared by the app.
     */
    public final static int status_bar_notification_info_overflow = app.R.string.status_bar_notification_info_overflow;
    public final static int updateavailable = app.R.string.updateavailable;
    public final static int updatedownloaded = app.R.string.updatedownloaded;
    public final static int updatepbxlist = app.R.string.updatepbxlist;
    public final static int user_name = app.R.string.user_name;
    public final static int valCall = app.R.string.valCall;
    public final static int valFRIENDS = app.R.string.valFRIENDS;
    public final static int valFRIENDSYNC = app.R.string.valFRIENDSYNC;
    public final static int valNotification = app.R.string.valNotification;
    public final static int valNotify = app.R.string.valNotify;
    public final static int valPRIVATEFRIENDSYNC = app.R.string.valPRIVATEFRIENDSYNC;
    public final static int valPresenseUpdate = app.R.string.valPresenseUpdate;
    public final static int valRemove = app.R.string.valRemove;
    public final static int valUpdateAvailable = app.R.string.valUpdateAvailable;
    public final static int verification_Message_Sent = app.R.string.verification_Message_Sent;
    public final static int verification_code = app.R.string.verification_code;
    public final static int verified_name = app.R.string.verified_name;
    public final static int verified_num = app.R.string.verified_num;
    public final static int write_log = app.R.string.write_log;
}
