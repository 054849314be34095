package com.lanberex.findnow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanberex.findnow.databinding.ActivityAdvertismentBindingImpl;
import com.lanberex.findnow.databinding.ActivityGuideBindingImpl;
import com.lanberex.findnow.databinding.ActivityMainBindingImpl;
import com.lanberex.findnow.databinding.AdapterFollowListItemBindingImpl;
import com.lanberex.findnow.databinding.AdapterMyContactsListItemBindingImpl;
import com.lanberex.findnow.databinding.AdapterMyContactsTitleItemBindingImpl;
import com.lanberex.findnow.databinding.AdapterMyContactsUserItemBindingImpl;
import com.lanberex.findnow.databinding.DialogPremiumBindingImpl;
import com.lanberex.findnow.databinding.FragmentContactFormBindingImpl;
import com.lanberex.findnow.databinding.FragmentContactsListBindingImpl;
import com.lanberex.findnow.databinding.FragmentCreateProfileBindingImpl;
import com.lanberex.findnow.databinding.FragmentIntroBindingImpl;
import com.lanberex.findnow.databinding.FragmentLanguageBindingImpl;
import com.lanberex.findnow.databinding.FragmentMapBindingImpl;
import com.lanberex.findnow.databinding.FragmentSettingsBindingImpl;
import com.lanberex.findnow.databinding.FragmentWebViewBindingImpl;
import com.lanberex.findnow.databinding.FragmentWelcomeBindingImpl;
import com.lanberex.findnow.databinding.ItemUserBindingImpl;
import com.lanberex.findnow.databinding.LandingDefaultBindingImpl;
import com.lanberex.findnow.databinding.LayoutIntroContactsItemBindingImpl;
import com.lanberex.findnow.databinding.LayoutIntroInfoItemBindingImpl;
import com.lanberex.findnow.databinding.LayoutSettingsItemBindingImpl;
import com.lanberex.findnow.databinding.ActivityRateUsBindingImpl;
import com.lanberex.findnow.databinding.AdapterLanguageItemBindingImpl;
import com.lanberex.findnow.databinding.FragmentContactsBindingImpl;
import com.lanberex.findnow.databinding.FragmentFollowBindingImpl;
import com.lanberex.findnow.databinding.FragmentInvitationBindingImpl;
import com.lanberex.findnow.databinding.FragmentSearchBindingMainImpl;
import com.lanberex.findnow.databinding.FragmentProfileBindingImpl;
import com.lanberex.findnow.databinding.ItemFollowBindingImpl;
import com.lanberex.findnow.databinding.DialogCustomAlertBindingImpl;
import com.lanberex.findnow.databinding.HeaderPersonBindingImpl;
import com.lanberex.findnow.databinding.ActivityWebviewBindingImpl;
import com.lanberex.findnow.databinding.ItemContactBindingImpl;
import com.lanberex.findnow.databinding.LandingScenario1BindingImpl;
import com.lanberex.findnow.databinding.LandingScenario2BindingImpl;
import com.lanberex.findnow.databinding.ActivityCommonPremiumBindingImpl;
import com.lanberex.findnow.databinding.FragmentNewProfileBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYADVERTISMENT = 1;

  private static final int LAYOUT_ACTIVITYGUIDE = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ADAPTERFOLLOWLISTITEM = 4;

  private static final int LAYOUT_ADAPTERMYCONTACTSLISTITEM = 5;

  private static final int LAYOUT_ADAPTERMYCONTACTSTITLEITEM = 6;

  private static final int LAYOUT_ADAPTERMYCONTACTSUSERITEM = 7;

  private static final int LAYOUT_DIALOGPREMIUM = 8;

  private static final int LAYOUT_FRAGMENTCONTACTFORM = 9;

  private static final int LAYOUT_FRAGMENTCONTACTSLIST = 10;

  private static final int LAYOUT_FRAGMENTCREATEPROFILE = 11;

  private static final int LAYOUT_FRAGMENTINTRO = 12;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 13;

  private static final int LAYOUT_FRAGMENTMAP = 14;

  private static final int LAYOUT_FRAGMENTSETTINGS = 15;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 16;

  private static final int LAYOUT_FRAGMENTWELCOME = 17;

  private static final int LAYOUT_ITEMUSER = 18;

  private static final int LAYOUT_LANDINGDEFAULT = 19;

  private static final int LAYOUT_LAYOUTINTROCONTACTSITEM = 20;

  private static final int LAYOUT_LAYOUTINTROINFOITEM = 21;

  private static final int LAYOUT_LAYOUTSETTINGSITEM = 22;

  private static final int LAYOUT_ACTIVITYRATEUS = 23;

  private static final int LAYOUT_ADAPTERLANGUAGEITEM = 24;

  private static final int LAYOUT_FRAGMENTCONTACTS = 25;

  private static final int LAYOUT_FRAGMENTFOLLOW = 26;

  private static final int LAYOUT_FRAGMENTINVITATION = 27;

  private static final int LAYOUT_FRAGMENTSEARCH = 28;

  private static final int LAYOUT_FRAGMENTPROFILE = 29;

  private static final int LAYOUT_ITEMFOLLOW = 30;

  private static final int LAYOUT_DIALOGCUSTOMALERT = 31;

  private static final int LAYOUT_HEADERPERSON = 32;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 33;

  private static final int LAYOUT_ITEMCONTACT = 34;

  private static final int LAYOUT_LANDINGSCENARIO1 = 35;

  private static final int LAYOUT_LANDINGSCENARIO2 = 36;

  private static final int LAYOUT_ACTIVITYCOMMONPREMIUM = 37;

  private static final int LAYOUT_FRAGMENTNEWPROFILE = 38;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.activity_advertisment, LAYOUT_ACTIVITYADVERTISMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.adapter_follow_list_item, LAYOUT_ADAPTERFOLLOWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.adapter_my_contacts_list_item, LAYOUT_ADAPTERMYCONTACTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.adapter_my_contacts_title_item, LAYOUT_ADAPTERMYCONTACTSTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.adapter_my_contacts_user_item, LAYOUT_ADAPTERMYCONTACTSUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.dialog_premium, LAYOUT_DIALOGPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_contact_form, LAYOUT_FRAGMENTCONTACTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_contacts_list, LAYOUT_FRAGMENTCONTACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_create_profile, LAYOUT_FRAGMENTCREATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.landing_default, LAYOUT_LANDINGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.layout_intro_contacts_item, LAYOUT_LAYOUTINTROCONTACTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.layout_intro_info_item, LAYOUT_LAYOUTINTROINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.layout_settings_item, LAYOUT_LAYOUTSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.activity_rate_us, LAYOUT_ACTIVITYRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.adapter_language_item, LAYOUT_ADAPTERLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_invitation, LAYOUT_FRAGMENTINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.item_follow, LAYOUT_ITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.dialog_custom_alert, LAYOUT_DIALOGCUSTOMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.header_person, LAYOUT_HEADERPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.item_contact, LAYOUT_ITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.landing_scenario_1, LAYOUT_LANDINGSCENARIO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.landing_scenario_2, LAYOUT_LANDINGSCENARIO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.activity_common_premium, LAYOUT_ACTIVITYCOMMONPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanberex.findnow.R.layout.fragment_new_profile, LAYOUT_FRAGMENTNEWPROFILE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVERTISMENT: {
          if ("layout/activity_advertisment_0".equals(tag)) {
            return new ActivityAdvertismentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertisment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFOLLOWLISTITEM: {
          if ("layout/adapter_follow_list_item_0".equals(tag)) {
            return new AdapterFollowListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_follow_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYCONTACTSLISTITEM: {
          if ("layout/adapter_my_contacts_list_item_0".equals(tag)) {
            return new AdapterMyContactsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_contacts_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYCONTACTSTITLEITEM: {
          if ("layout/adapter_my_contacts_title_item_0".equals(tag)) {
            return new AdapterMyContactsTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_contacts_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMYCONTACTSUSERITEM: {
          if ("layout/adapter_my_contacts_user_item_0".equals(tag)) {
            return new AdapterMyContactsUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_my_contacts_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMIUM: {
          if ("layout/dialog_premium_0".equals(tag)) {
            return new DialogPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTFORM: {
          if ("layout/fragment_contact_form_0".equals(tag)) {
            return new FragmentContactFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSLIST: {
          if ("layout/fragment_contacts_list_0".equals(tag)) {
            return new FragmentContactsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPROFILE: {
          if ("layout/fragment_create_profile_0".equals(tag)) {
            return new FragmentCreateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGDEFAULT: {
          if ("layout/landing_default_0".equals(tag)) {
            return new LandingDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_default is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTROCONTACTSITEM: {
          if ("layout/layout_intro_contacts_item_0".equals(tag)) {
            return new LayoutIntroContactsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_intro_contacts_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTROINFOITEM: {
          if ("layout/layout_intro_info_item_0".equals(tag)) {
            return new LayoutIntroInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_intro_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSITEM: {
          if ("layout/layout_settings_item_0".equals(tag)) {
            return new LayoutSettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATEUS: {
          if ("layout/activity_rate_us_0".equals(tag)) {
            return new ActivityRateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLANGUAGEITEM: {
          if ("layout/adapter_language_item_0".equals(tag)) {
            return new AdapterLanguageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITATION: {
          if ("layout/fragment_invitation_0".equals(tag)) {
            return new FragmentInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingMainImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOW: {
          if ("layout/item_follow_0".equals(tag)) {
            return new ItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMALERT: {
          if ("layout/dialog_custom_alert_0".equals(tag)) {
            return new DialogCustomAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERPERSON: {
          if ("layout/header_person_0".equals(tag)) {
            return new HeaderPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACT: {
          if ("layout/item_contact_0".equals(tag)) {
            return new ItemContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGSCENARIO1: {
          if ("layout/landing_scenario_1_0".equals(tag)) {
            return new LandingScenario1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_scenario_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LANDINGSCENARIO2: {
          if ("layout/landing_scenario_2_0".equals(tag)) {
            return new LandingScenario2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_scenario_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONPREMIUM: {
          if ("layout/activity_common_premium_0".equals(tag)) {
            return new ActivityCommonPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPROFILE: {
          if ("layout/fragment_new_profile_0".equals(tag)) {
            return new FragmentNewProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_profile is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contactsUser");
      sKeys.put(2, "followViewModel");
      sKeys.put(3, "holder");
      sKeys.put(4, "invitationModel");
      sKeys.put(5, "language");
      sKeys.put(6, "locationShowState");
      sKeys.put(7, "menuText");
      sKeys.put(8, "newProfileViewModel");
      sKeys.put(9, "profileViewModel");
      sKeys.put(10, "searchViewModel");
      sKeys.put(11, "staticKeys");
      sKeys.put(12, "title");
      sKeys.put(13, "user");
      sKeys.put(14, "userName");
      sKeys.put(15, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      sKeys.put("layout/activity_advertisment_0", com.lanberex.findnow.R.layout.activity_advertisment);
      sKeys.put("layout/activity_guide_0", com.lanberex.findnow.R.layout.activity_guide);
      sKeys.put("layout/activity_main_0", com.lanberex.findnow.R.layout.activity_main);
      sKeys.put("layout/adapter_follow_list_item_0", com.lanberex.findnow.R.layout.adapter_follow_list_item);
      sKeys.put("layout/adapter_my_contacts_list_item_0", com.lanberex.findnow.R.layout.adapter_my_contacts_list_item);
      sKeys.put("layout/adapter_my_contacts_title_item_0", com.lanberex.findnow.R.layout.adapter_my_contacts_title_item);
      sKeys.put("layout/adapter_my_contacts_user_item_0", com.lanberex.findnow.R.layout.adapter_my_contacts_user_item);
      sKeys.put("layout/dialog_premium_0", com.lanberex.findnow.R.layout.dialog_premium);
      sKeys.put("layout/fragment_contact_form_0", com.lanberex.findnow.R.layout.fragment_contact_form);
      sKeys.put("layout/fragment_contacts_list_0", com.lanberex.findnow.R.layout.fragment_contacts_list);
      sKeys.put("layout/fragment_create_profile_0", com.lanberex.findnow.R.layout.fragment_create_profile);
      sKeys.put("layout/fragment_intro_0", com.lanberex.findnow.R.layout.fragment_intro);
      sKeys.put("layout/fragment_language_0", com.lanberex.findnow.R.layout.fragment_language);
      sKeys.put("layout/fragment_map_0", com.lanberex.findnow.R.layout.fragment_map);
      sKeys.put("layout/fragment_settings_0", com.lanberex.findnow.R.layout.fragment_settings);
      sKeys.put("layout/fragment_web_view_0", com.lanberex.findnow.R.layout.fragment_web_view);
      sKeys.put("layout/fragment_welcome_0", com.lanberex.findnow.R.layout.fragment_welcome);
      sKeys.put("layout/item_user_0", com.lanberex.findnow.R.layout.item_user);
      sKeys.put("layout/landing_default_0", com.lanberex.findnow.R.layout.landing_default);
      sKeys.put("layout/layout_intro_contacts_item_0", com.lanberex.findnow.R.layout.layout_intro_contacts_item);
      sKeys.put("layout/layout_intro_info_item_0", com.lanberex.findnow.R.layout.layout_intro_info_item);
      sKeys.put("layout/layout_settings_item_0", com.lanberex.findnow.R.layout.layout_settings_item);
      sKeys.put("layout/activity_rate_us_0", com.lanberex.findnow.R.layout.activity_rate_us);
      sKeys.put("layout/adapter_language_item_0", com.lanberex.findnow.R.layout.adapter_language_item);
      sKeys.put("layout/fragment_contacts_0", com.lanberex.findnow.R.layout.fragment_contacts);
      sKeys.put("layout/fragment_follow_0", com.lanberex.findnow.R.layout.fragment_follow);
      sKeys.put("layout/fragment_invitation_0", com.lanberex.findnow.R.layout.fragment_invitation);
      sKeys.put("layout/fragment_search_0", com.lanberex.findnow.R.layout.fragment_search);
      sKeys.put("layout/fragment_profile_0", com.lanberex.findnow.R.layout.fragment_profile);
      sKeys.put("layout/item_follow_0", com.lanberex.findnow.R.layout.item_follow);
      sKeys.put("layout/dialog_custom_alert_0", com.lanberex.findnow.R.layout.dialog_custom_alert);
      sKeys.put("layout/header_person_0", com.lanberex.findnow.R.layout.header_person);
      sKeys.put("layout/activity_webview_0", com.lanberex.findnow.R.layout.activity_webview);
      sKeys.put("layout/item_contact_0", com.lanberex.findnow.R.layout.item_contact);
      sKeys.put("layout/landing_scenario_1_0", com.lanberex.findnow.R.layout.landing_scenario_1);
      sKeys.put("layout/landing_scenario_2_0", com.lanberex.findnow.R.layout.landing_scenario_2);
      sKeys.put("layout/activity_common_premium_0", com.lanberex.findnow.R.layout.activity_common_premium);
      sKeys.put("layout/fragment_new_profile_0", com.lanberex.findnow.R.layout.fragment_new_profile);
    }
  }
}
