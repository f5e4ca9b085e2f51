/*
 * Holds named int constants for layout entries, so other code can refer to each layout by a field
 * name instead of a bare number.
 */
package app.resources;

/**
 * Only static fields live here, so the class keeps no state and needs no setup before its
 * constants are read.
 */
public final class LayoutRes
{
	/**
	 * Each field is a compile-time constant, so the Java compiler copies its value into every
	 * class that reads it, and those classes must be recompiled after a number here changes.
	 * Values rise by one within runs but leave gaps: abc_tooltip is 2131492891, yet the next
	 * field, custom_dialog, is 2131492901, so the numbers must not be assumed contiguous.
	 */
	public final static int
		abc_action_bar_title_item= 2131492864,
		abc_action_bar_up_container= 2131492865,
		abc_action_menu_item_layout= 2131492866,
		abc_action_menu_layout= 2131492867,
		abc_action_mode_bar= 2131492868,
		abc_action_mode_close_item_material= 2131492869,
		abc_activity_chooser_view= 2131492870,
		abc_activity_chooser_view_list_item= 2131492871,
		abc_alert_dialog_button_bar_material= 2131492872,
		abc_alert_dialog_material= 2131492873,
		abc_alert_dialog_title_material= 2131492874,
		abc_cascading_menu_item_layout= 2131492875,
		abc_dialog_title_material= 2131492876,
		abc_expanded_menu_layout= 2131492877,
		abc_list_menu_item_checkbox= 2131492878,
		abc_list_menu_item_icon= 2131492879,
		abc_list_menu_item_layout= 2131492880,
		abc_list_menu_item_radio= 2131492881,
		abc_popup_menu_header_item_layout= 2131492882,
		abc_popup_menu_item_layout= 2131492883,
		abc_screen_content_include= 2131492884,
		abc_screen_simple= 2131492885,
		abc_screen_simple_overlay_action_mode= 2131492886,
		abc_screen_toolbar= 2131492887,
		abc_search_dropdown_item_icons_2line= 2131492888,
		abc_search_view= 2131492889,
		abc_select_dialog_material= 2131492890,
		abc_tooltip= 2131492891,
		custom_dialog= 2131492901,
		notification_action= 2131492975,
		notification_action_tombstone= 2131492976,
		notification_template_custom_big= 2131492983,
		notification_template_icon_group= 2131492984,
		notification_template_part_chronometer= 2131492988,
		notification_template_part_time= 2131492989,
		select_dialog_item_material= 2131492997,
		select_dialog_multichoice_material= 2131492998,
		select_dialog_singlechoice_material= 2131492999,
		support_simple_spinner_dropdown_item= 2131493000;
}
