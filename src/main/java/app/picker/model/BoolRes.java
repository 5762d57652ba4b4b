/*
 * Holds int constants; the four with literal initializers are compile-time constants copied into
 * callers' code, while defaultShowTwoWeeksInLandscape, set in the static block, is read at run
 * time.
 */
package app.picker.model;

 public final class BoolRes {
   public static final int abc_action_bar_embed_tabs = 0x7f050000;
   public static final int abc_allow_stacked_button_bar = 0x7f050001;
   public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
   public static final int defaultShowTwoWeeksInLandscape;
   public static final int mtrl_btn_textappearance_all_caps = 0x7f050005;

   static {
     defaultShowTwoWeeksInLandscape = 0x7f050003;
   }
 }
