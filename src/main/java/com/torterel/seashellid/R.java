package com.torterel.seashellid;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 2130771996;

    public static int fade_out = 2130771997;

    public static int slide_down = 2130772018;

    public static int slide_in_left = 2130772019;

    public static int slide_in_right = 2130772020;

    public static int slide_out_left = 2130772021;

    public static int slide_out_right = 2130772022;

    public static int slide_up = 2130772023;
  }

  public static final class color {
    private color() {}

    public static int background_card = 2131034141;

    public static int background_card_empty = 2131034142;

    public static int background_color = 2131034143;

    public static int black = 2131034148;

    public static int black_500 = 2131034149;

    public static int black_900 = 2131034150;

    public static int blue = 2131034151;

    public static int blue2 = 2131034152;

    public static int blue_900 = 2131034153;

    public static int bottombar_background = 2131034154;

    public static int btn_color = 2131034161;

    public static int btn_greencolor = 2131034162;

    public static int dialog_background = 2131034220;

    public static int error = 2131034225;

    public static int fully_transparent = 2131034230;

    public static int line_color = 2131034233;

    public static int selected = 2131034904;

    public static int stroke_color = 2131034905;

    public static int stroke_color_light = 2131034906;

    public static int text_black_300 = 2131034913;

    public static int text_black_600 = 2131034914;

    public static int text_black_700 = 2131034915;

    public static int text_black_900 = 2131034916;

    public static int text_btn_color = 2131034917;

    public static int text_color = 2131034918;

    public static int text_green = 2131034919;

    public static int text_grey = 2131034920;

    public static int text_hint = 2131034921;

    public static int transparent = 2131034924;

    public static int unselected = 2131034950;

    public static int white = 2131034953;
  }

  public static final class dimen {
    private dimen() {}

    public static int _3fdp = 2131099648;

    public static int _5fdp = 2131099649;

    public static int bottom_margin = 2131099732;

    public static int default_size = 2131099745;
  }

  public static final class drawable {
    private drawable() {}

    public static int back = 2131165307;

    public static int background_item_bottomnav = 2131165308;

    public static int bestmatch_fullscreen = 2131165309;

    public static int bestmatch_holdbar = 2131165310;

    public static int bestmatch_icon_infor = 2131165311;

    public static int bestmatch_icon_leading = 2131165312;

    public static int bestmatch_icon_seashell = 2131165313;

    public static int bestmatch_thumbdown = 2131165314;

    public static int bestmatch_thumbsup = 2131165315;

    public static int bottom_album_0 = 2131165316;

    public static int bottom_album_1 = 2131165317;

    public static int bottom_bar = 2131165318;

    public static int bottom_camera_btn = 2131165319;

    public static int bottom_home1 = 2131165320;

    public static int bottom_home_0 = 2131165321;

    public static int bottom_home_1 = 2131165322;

    public static int bottom_setting_0 = 2131165323;

    public static int bottom_setting_1 = 2131165324;

    public static int bottom_wallpaper_0 = 2131165325;

    public static int bottom_wallpaper_1 = 2131165326;

    public static int bottombar_album = 2131165327;

    public static int bottombar_home = 2131165328;

    public static int bottombar_setting = 2131165329;

    public static int bottombar_wallpaper = 2131165330;

    public static int btn_background = 2131165331;

    public static int btn_backicon = 2131165332;

    public static int btn_backicon_shadow = 2131165333;

    public static int btn_exitdialog = 2131165338;

    public static int camera_btn_background1 = 2131165343;

    public static int camera_btn_background2 = 2131165344;

    public static int camera_captureicon = 2131165345;

    public static int camera_flashicon = 2131165346;

    public static int camera_flashicon_on = 2131165347;

    public static int camera_gallery_icon = 2131165348;

    public static int camera_ic_cam = 2131165349;

    public static int camera_ic_galery = 2131165350;

    public static int camera_snaptips_icon = 2131165351;

    public static int card_top_corner = 2131165352;

    public static int cardbackground = 2131165353;

    public static int collection_delete_icon = 2131165354;

    public static int collection_dia_addicon = 2131165355;

    public static int collection_dia_optsicon = 2131165356;

    public static int collection_dia_ticked_icon = 2131165357;

    public static int collection_dia_unticked_icon = 2131165358;

    public static int collection_empty = 2131165359;

    public static int collection_empty2 = 2131165360;

    public static int collection_filtericon1 = 2131165361;

    public static int collection_filtericon2 = 2131165362;

    public static int collection_rename_icon = 2131165363;

    public static int detail_icon_cam = 2131165388;

    public static int dialog_atoz = 2131165389;

    public static int dialog_bottom_background = 2131165390;

    public static int dialog_cancel_icon = 2131165391;

    public static int dialog_cancel_icon_blue = 2131165392;

    public static int dialog_datesaved = 2131165393;

    public static int dialog_lastviewed = 2131165394;

    public static int dialog_top_backbround = 2131165395;

    public static int dialog_ztoa = 2131165396;

    public static int error_image = 2131165398;

    public static int fame_dau_rate = 2131165399;

    public static int frame_dau = 2131165400;

    public static int home_background1 = 2131165403;

    public static int home_background2 = 2131165404;

    public static int home_background3 = 2131165405;

    public static int home_go = 2131165406;

    public static int home_historybtn = 2131165407;

    public static int home_probtn = 2131165408;

    public static int homesearch_previewimagestamp = 2131165409;

    public static int iap2_tick = 2131165410;

    public static int iap_1 = 2131165411;

    public static int iap_background = 2131165412;

    public static int iap_background_bestoffer = 2131165413;

    public static int iap_bestoffer_selected = 2131165414;

    public static int iap_bestoffer_unselected = 2131165415;

    public static int iap_content_background = 2131165416;

    public static int iap_highlight = 2131165417;

    public static int iap_seashell = 2131165418;

    public static int iap_selected = 2131165419;

    public static int iap_unselected = 2131165420;

    public static int iaplink_background = 2131165421;

    public static int iaplink_bubble = 2131165422;

    public static int iaplink_starts = 2131165423;

    public static int ic_move = 2131165437;

    public static int icon_selector = 2131165443;

    public static int item_collection_dialog = 2131165445;

    public static int loading_frame = 2131165446;

    public static int loading_lightscan = 2131165447;

    public static int loading_placeholder = 2131165448;

    public static int onboard4_bg = 2131165521;

    public static int popup_menu_background = 2131165522;

    public static int setting_enjoying = 2131165523;

    public static int setting_go = 2131165524;

    public static int setting_help = 2131165525;

    public static int setting_privacy = 2131165526;

    public static int setting_share = 2131165527;

    public static int setting_suggest = 2131165528;

    public static int setting_term = 2131165529;

    public static int shape_bottom_app_bar = 2131165530;

    public static int smallcardbackground = 2131165531;

    public static int splash_icon = 2131165532;

    public static int splash_onlylogo = 2131165533;

    public static int splash_scan = 2131165534;

    public static int stars_icon = 2131165537;

    public static int thumbs_up = 2131165539;

    public static int tips_blurry = 2131165540;

    public static int tips_brightness = 2131165541;

    public static int tips_dark = 2131165542;

    public static int tips_far = 2131165543;

    public static int tips_right = 2131165544;

    public static int wallpaer_background = 2131165566;

    public static int wallpaper_completedicon = 2131165567;

    public static int wallpaper_downloadicon = 2131165568;

    public static int wallpaper_sharebtn = 2131165569;

    public static int xbtn = 2131165572;
  }

  public static final class font {
    private font() {}

    public static int poppins = 2131230720;

    public static int poppins_regular = 2131230721;

    public static int poppins_semibold = 2131230722;

    public static int righteous = 2131230723;

    public static int sansitaswashed = 2131230724;
  }

  public static final class id {
    private id() {}

    public static int AtoZ = 2131296257;

    public static int BackToCameraBtn = 2131296260;

    public static int BottomView = 2131296261;

    public static int CancelBtn = 2131296263;

    public static int CardImages = 2131296264;

    public static int CardView = 2131296265;

    public static int Class_line = 2131296266;

    public static int CollectionTitleId = 2131296267;

    public static int DeleteBtn = 2131296268;

    public static int Description = 2131296269;

    public static int Genus_line = 2131296271;

    public static int HaveCollection = 2131296272;

    public static int ImagePreviewId = 2131296273;

    public static int Kingdom_line = 2131296274;

    public static int Line = 2131296275;

    public static int Line1 = 2131296276;

    public static int LinearDetail = 2131296277;

    public static int Order_Line = 2131296280;

    public static int OtherWallpaper = 2131296281;

    public static int RvCollectionList = 2131296282;

    public static int SaveCollectionBtn = 2131296288;

    public static int Species_line = 2131296289;

    public static int Subclass_line = 2131296290;

    public static int Title = 2131296293;

    public static int TopView = 2131296294;

    public static int TvNumberOfItems = 2131296295;

    public static int View1Description = 2131296296;

    public static int View1OtherImage = 2131296297;

    public static int ZtoA = 2131296298;

    public static int action_bestMatchesFragment_to_cameraFragment = 2131296343;

    public static int action_bestMatchesFragment_to_homeFragment = 2131296344;

    public static int action_cameraFragment_to_iapFragment = 2131296345;

    public static int action_cameraFragment_to_loadingFragment = 2131296346;

    public static int action_collectionDetailFragment_to_fullScreenImageFragment = 2131296347;

    public static int action_collectionFragment_to_collectionDetailFragment = 2131296348;

    public static int action_delete = 2131296351;

    public static int action_global_cameraFragment = 2131296353;

    public static int action_global_iapFragment = 2131296354;

    public static int action_global_loadingFragment = 2131296355;

    public static int action_homeFragment_to_articleFragment = 2131296356;

    public static int action_homeFragment_to_bestMatchesFragment = 2131296357;

    public static int action_homeFragment_to_cameraFragment = 2131296358;

    public static int action_homeFragment_to_collectionFragment = 2131296359;

    public static int action_homeFragment_to_iapFragment = 2131296360;

    public static int action_homeFragment_to_loadingFragment = 2131296361;

    public static int action_homeFragment_to_recentFragment = 2131296362;

    public static int action_homeFragment_to_wallpaperFragment = 2131296363;

    public static int action_iap2Fragment_to_bestMatchesFragment = 2131296364;

    public static int action_iap2Fragment_to_collectionFragment = 2131296365;

    public static int action_loadingFragment_to_bestMatchesFragment = 2131296367;

    public static int action_loadingFragment_to_iap2Fragment = 2131296368;

    public static int action_onboardFragment_to_bottomBarFragment = 2131296374;

    public static int action_onboardFragment_to_demoFragment = 2131296375;

    public static int action_recentFragment_to_bestMatchesFragment = 2131296376;

    public static int action_rename = 2131296377;

    public static int action_settingFragment_to_demoFragment2 = 2131296378;

    public static int action_settingFragment_to_iapFragment = 2131296379;

    public static int action_splashFragment_to_bottomBarFragment = 2131296380;

    public static int action_splashFragment_to_demoFragment = 2131296381;

    public static int action_splashFragment_to_onboardFragment = 2131296382;

    public static int action_wallpaperFragment2_to_previewFragment = 2131296384;

    public static int action_wallpaperFragment_to_iapFragment = 2131296385;

    public static int action_wallpaperFragment_to_recentFragment = 2131296386;

    public static int action_wallpaperFragment_to_wallpaperFragment2 = 2131296387;

    public static int addBtn = 2131296391;

    public static int addToCollectionBtn = 2131296392;

    public static int applyButtonBoth = 2131296406;

    public static int applyButtonHome = 2131296407;

    public static int applyButtonLock = 2131296408;

    public static int articleFragment = 2131296410;

    public static int author = 2131296413;

    public static int backBtn = 2131296418;

    public static int backButton = 2131296419;

    public static int background_bestoffer = 2131296420;

    public static int background_bottombar = 2131296421;

    public static int background_vid = 2131296422;

    public static int backgroundbtn = 2131296423;

    public static int bckgrDetec = 2131296426;

    public static int bestMatchesFragment = 2131296430;

    public static int bot = 2131296432;

    public static int bottomBar = 2131296434;

    public static int bottomBarFragment = 2131296435;

    public static int bottomNavigationView = 2131296436;

    public static int bottom_nav = 2131296437;

    public static int btnAddYourCollection = 2131296442;

    public static int btnHisory = 2131296443;

    public static int btnHistory = 2131296444;

    public static int btnNewCollection = 2131296445;

    public static int btnPro = 2131296446;

    public static int btnUploadPhoto = 2131296447;

    public static int btnViewOn = 2131296448;

    public static int btn_enjoy = 2131296449;

    public static int btn_privacy = 2131296450;

    public static int btn_share = 2131296451;

    public static int btn_suggest = 2131296452;

    public static int btn_term = 2131296453;

    public static int bubble = 2131296454;

    public static int cam_btn = 2131296458;

    public static int cameraFragment = 2131296459;

    public static int camprieview = 2131296460;

    public static int cancelBtn = 2131296461;

    public static int card = 2131296463;

    public static int cardView = 2131296464;

    public static int cardthumb = 2131296465;

    public static int collectionDetailFragment = 2131296485;

    public static int collectionFragment = 2131296486;

    public static int constraintLayoutTapper = 2131296492;

    public static int contentItem = 2131296496;

    public static int continueButton = 2131296499;

    public static int continueWithAds = 2131296500;

    public static int createDate = 2131296508;

    public static int currentCard = 2131296509;

    public static int currentDateTextView = 2131296510;

    public static int currentTimeTextView = 2131296512;

    public static int date = 2131296518;

    public static int dateHeaderText = 2131296519;

    public static int datesaved = 2131296521;

    public static int dd = 2131296522;

    public static int deep_link_camera_fragment = 2131296526;

    public static int demoFragment = 2131296529;

    public static int demoFragment2 = 2131296530;

    public static int descriptionLabel = 2131296532;

    public static int detectingStamp = 2131296538;

    public static int discovering = 2131296546;

    public static int doneBtn = 2131296548;

    public static int dots_indicator = 2131296550;

    public static int downloadBtn = 2131296551;

    public static int eBayDialogBtn = 2131296561;

    public static int editBtnId = 2131296567;

    public static int editText = 2131296568;

    public static int errorMessage = 2131296577;

    public static int exitBtn = 2131296579;

    public static int exitDialogBtn = 2131296580;

    public static int fakeView = 2131296585;

    public static int flashBtn = 2131296599;

    public static int fragmentContainerView = 2131296603;

    public static int fullScreenImageFragment = 2131296606;

    public static int fullScreenViewPager = 2131296607;

    public static int gallerybut = 2131296609;

    public static int headline = 2131296620;

    public static int homeFragment = 2131296626;

    public static int iap2Fragment = 2131296629;

    public static int iapFragment = 2131296630;

    public static int icon_result = 2131296634;

    public static int icondownloadBtn = 2131296635;

    public static int image = 2131296639;

    public static int imageCurrentWall = 2131296640;

    public static int imageView = 2131296641;

    public static int imageViewWallpaper = 2131296642;

    public static int img = 2131296648;

    public static int include_iap_link = 2131296650;

    public static int includedEmptyCollections = 2131296652;

    public static int includedEmptyStampView = 2131296653;

    public static int info = 2131296655;

    public static int inlineImagesViewPager = 2131296656;

    public static int isThis = 2131296660;

    public static int item_description = 2131296663;

    public static int item_image = 2131296664;

    public static int item_title = 2131296665;

    public static int lastviewed = 2131296670;

    public static int line2 = 2131296680;

    public static int linearl = 2131296683;

    public static int loadingFragment = 2131296686;

    public static int loadingframe = 2131296687;

    public static int logo = 2131296689;

    public static int main = 2131296692;

    public static int marketOffersRecyclerView = 2131296693;

    public static int my_nav = 2131296755;

    public static int nestedScrollView = 2131296765;

    public static int newestImage = 2131296769;

    public static int nextBtn = 2131296770;

    public static int noBtn = 2131296771;

    public static int numberOfCollections = 2131296780;

    public static int numberOfPhotos = 2131296781;

    public static int okButton = 2131296783;

    public static int onboardFragment = 2131296788;

    public static int option_delete = 2131296803;

    public static int option_move = 2131296804;

    public static int option_rename = 2131296805;

    public static int options = 2131296806;

    public static int otherImagesLabel = 2131296807;

    public static int othersRecyclerViewId = 2131296808;

    public static int outline_btn1 = 2131296810;

    public static int outline_btn2 = 2131296811;

    public static int photoBtn = 2131296826;

    public static int phylum_line = 2131296827;

    public static int placeholder = 2131296829;

    public static int previewBtn = 2131296834;

    public static int previewFragment = 2131296835;

    public static int previewImageView = 2131296836;

    public static int price = 2131296837;

    public static int priceweek = 2131296838;

    public static int privacy_policy = 2131296840;

    public static int productPrice = 2131296841;

    public static int productThumbnail = 2131296842;

    public static int productTitle = 2131296843;

    public static int product_name = 2131296844;

    public static int rcvArticleSectionsAdapter = 2131296849;

    public static int recentFragment = 2131296850;

    public static int recyclerView = 2131296852;

    public static int recyclerViewWallpapers = 2131296853;

    public static int rvArticles = 2131296864;

    public static int rvRecent = 2131296865;

    public static int scanBar = 2131296871;

    public static int seashellThumbnail = 2131296888;

    public static int secondImage = 2131296889;

    public static int secondLinear = 2131296890;

    public static int sectionContent = 2131296891;

    public static int sectionImage = 2131296892;

    public static int sectionTitle = 2131296893;

    public static int seemore = 2131296894;

    public static int settingFragment = 2131296898;

    public static int shareBtn = 2131296899;

    public static int shooticon = 2131296902;

    public static int skipBtn = 2131296908;

    public static int snaptip = 2131296918;

    public static int sortBtn = 2131296919;

    public static int specificationCard = 2131296923;

    public static int splashFragment = 2131296924;

    public static int sub_headline = 2131296947;

    public static int subtitleText = 2131296950;

    public static int tempBackground = 2131296966;

    public static int term = 2131296967;

    public static int terms_and_conditions = 2131296968;

    public static int text_result = 2131296980;

    public static int thirdImage = 2131296990;

    public static int tick1 = 2131296991;

    public static int tick2 = 2131296992;

    public static int tick3 = 2131296993;

    public static int tick4 = 2131296994;

    public static int title = 2131296996;

    public static int titleAndDesId = 2131296997;

    public static int titleText = 2131296999;

    public static int top = 2131297004;

    public static int top2 = 2131297005;

    public static int topLinear = 2131297006;

    public static int topbar = 2131297008;

    public static int topnested = 2131297009;

    public static int tv1Btn1 = 2131297022;

    public static int tv1Btn2 = 2131297023;

    public static int tv2Btn1 = 2131297024;

    public static int tv2Btn2 = 2131297025;

    public static int tvAuto = 2131297026;

    public static int tvClass = 2131297027;

    public static int tvDescriptRemove = 2131297028;

    public static int tvGenus = 2131297029;

    public static int tvKingdom = 2131297030;

    public static int tvMarketOffers = 2131297031;

    public static int tvMyCollections = 2131297032;

    public static int tvOrder = 2131297033;

    public static int tvPerWeek = 2131297034;

    public static int tvPhylum = 2131297035;

    public static int tvRefPrice = 2131297036;

    public static int tvSeeMore = 2131297037;

    public static int tvSettin = 2131297038;

    public static int tvSpeci = 2131297039;

    public static int tvSpecies = 2131297040;

    public static int tvSubclass = 2131297041;

    public static int tvTitleRemove = 2131297042;

    public static int tvYour = 2131297043;

    public static int tvdownloadBtn = 2131297044;

    public static int tvname = 2131297045;

    public static int twoBtn = 2131297046;

    public static int type = 2131297047;

    public static int videoView = 2131297057;

    public static int viewAllListings = 2131297058;

    public static int viewAllListingsBtn = 2131297059;

    public static int viewPager = 2131297060;

    public static int wallpaperFragment = 2131297070;

    public static int wallpaperFragment2 = 2131297071;

    public static int yesBtn = 2131297088;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 2131492892;

    public static int article_home_item = 2131492893;

    public static int dialog_delete = 2131492910;

    public static int dialog_ebay = 2131492911;

    public static int dialog_error = 2131492912;

    public static int dialog_identify = 2131492913;

    public static int dialog_new_collection = 2131492914;

    public static int dialog_snaptips = 2131492915;

    public static int dialog_sortby = 2131492916;

    public static int dialog_ticked = 2131492917;

    public static int fragment_article = 2131492919;

    public static int fragment_best_matches = 2131492920;

    public static int fragment_bottom_bar = 2131492921;

    public static int fragment_camera = 2131492922;

    public static int fragment_collection = 2131492923;

    public static int fragment_collection_detail = 2131492924;

    public static int fragment_collection_dialog = 2131492925;

    public static int fragment_demo = 2131492926;

    public static int fragment_full_screen_image = 2131492927;

    public static int fragment_home = 2131492928;

    public static int fragment_iap = 2131492929;

    public static int fragment_iap2 = 2131492930;

    public static int fragment_loading = 2131492931;

    public static int fragment_onboard = 2131492932;

    public static int fragment_onboard_page1 = 2131492933;

    public static int fragment_onboard_page2 = 2131492934;

    public static int fragment_onboard_page3 = 2131492935;

    public static int fragment_onboard_page4 = 2131492936;

    public static int fragment_preview = 2131492937;

    public static int fragment_recent = 2131492938;

    public static int fragment_setting = 2131492939;

    public static int fragment_splash = 2131492940;

    public static int fragment_wallpaper = 2131492941;

    public static int fragment_wallpaper2 = 2131492942;

    public static int include_empty_collections = 2131492945;

    public static int include_iap_link = 2131492946;

    public static int item_articles_section = 2131492947;

    public static int item_collection_dialog = 2131492948;

    public static int item_collectiondetail = 2131492949;

    public static int item_date_header = 2131492950;

    public static int item_image = 2131492951;

    public static int item_market_offers = 2131492952;

    public static int item_otherimage = 2131492953;

    public static int item_photo_slider = 2131492954;

    public static int item_recent = 2131492955;

    public static int item_wallpaper = 2131492956;

    public static int item_wallpaper_other = 2131492957;

    public static int view_images_dialog = 2131493027;

    public static int view_loading_dialog = 2131493028;

    public static int viewpager_page1 = 2131493029;

    public static int viewpager_page2 = 2131493030;

    public static int viewpager_page3 = 2131493031;
  }

  public static final class menu {
    private menu() {}

    public static int album_menu = 2131623936;

    public static int bottom_bar_menu = 2131623937;

    public static int menu_edit_options = 2131623938;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_background = 2131689473;

    public static int ic_launcher_foreground = 2131689474;

    public static int ic_launcher_round = 2131689475;
  }

  public static final class navigation {
    private navigation() {}

    public static int bottom_nav = 2131755008;

    public static int my_nav = 2131755009;
  }

  public static final class raw {
    private raw() {}

    public static int iap_vid = 2131886084;

    public static int onboard1 = 2131886085;

    public static int onboard2 = 2131886086;

    public static int onboard3 = 2131886087;

    public static int onboard_rate = 2131886088;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951644;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951665;

    public static int gcm_defaultSenderId = 2131951693;

    public static int google_api_key = 2131951694;

    public static int google_app_id = 2131951695;

    public static int google_crash_reporting_api_key = 2131951696;

    public static int google_storage_bucket = 2131951697;

    public static int hello_blank_fragment = 2131951698;

    public static int onboard_rate_title = 2131951810;

    public static int project_id = 2131951816;

    public static int sub_desc = 2131951827;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_PearsBase = 2132017272;

    public static int CustomPopupMenu = 2132017443;

    public static int Theme_PearsBase = 2132017785;

    public static int popupBGStyle = 2132018285;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148226;

    public static int file_paths = 2132148227;
  }
}
