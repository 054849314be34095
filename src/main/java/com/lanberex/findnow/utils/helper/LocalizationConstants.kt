/*
 * Builds the dotted lookup keys for every piece of localized UI text, and reads or writes the text
 * stored under those keys. All state lives in the companion object. Its init block assembles each
 * key by joining private segment fields such as "view" or "alert" with suffixes, so a segment must
 * be assigned before any key built from it. getPrivateText looks a key up first in the app's
 * private SharedPreferences and then in Constants.localizationMap. setPrivateText writes a text to
 * both stores and, for the family and friendship search keys, also copies related texts inside the
 * map. Callers pass the public key fields to these two methods together with a Context.
 */
package com.lanberex.findnow.utils.helper

import android.content.Context
import com.lanberex.findnow.utils.Constants

/**
 * Has an empty constructor and no instance members, so everything is reached through the
 * companion, as in LocalizationConstants.searchTitle or LocalizationConstants.getPrivateText(key,
 * context).
 */
class LocalizationConstants() {
    /**
     * Every property is a lateinit String, and reading one before the init block below has
     * assigned it throws UninitializedPropertyAccessException. The init block runs once, when the
     * companion is first initialized, so code outside sees every property already set. The public
     * ones are var, so other code may overwrite a key; setPrivateText compares against whatever
     * searchFamily and searchFriendship hold at call time.
     */
    companion object {

        /**
         * Assigned a literal key of its own instead of one composed from viewBase, so it sits
         * outside the "view" namespace.
         */
        lateinit var landingTermOfUse:String
        /**
         * Root segment "view" for screen texts. Each private ...Base field built from it holds a
         * full prefix such as "view.invite", while the public fields hold complete keys.
         */
        private lateinit var viewBase:String
        lateinit var serviceDescription:String
        /**
         * Holds only the segment ".warning", leading dot included, and not a complete key. The
         * warning keys are viewBase + warning + suffix, giving for example
         * "view.warning.okeyButton".
         */
        lateinit var warning:String
        lateinit var warningTitle:String
        lateinit var warningDescription:String

        lateinit var warningOkeyButton:String

        /**
         * Like warning, this public field stores only the segment ".search". It is a building
         * block for the search keys below, each of which puts viewBase in front of it, and is not
         * itself one of the keys those lines produce.
         */
        lateinit var searchBase:String
        lateinit var searchSelectCountryTitlte:String
        lateinit var searchTitle:String
        lateinit var searchDescription:String
        lateinit var searchButtonSearch:String
        lateinit var searchButtonKeyboardDone:String
        lateinit var searchTextBoxSearch:String
        lateinit var searchAnnonationUserLocation:String
        /**
         * Its value "view.search.friendship" is one of the two keys on which setPrivateText does
         * more than a plain write. When this key is set, the other2 texts are copied over the
         * general search title and description.
         */
        lateinit var searchFriendship:String
        /**
         * Its value "view.search.family" is the other special key in setPrivateText. Setting it
         * copies the other1 texts into the familyTitle and familyDescription entries of the map.
         */
        lateinit var searchFamily:String
        lateinit var searchFamilyTitle:String
        lateinit var searchFamilyDescription:String
        lateinit var locationPermission:String
        /**
         * The other1 and other2 entries are the copy sources in setPrivateText: other1 feeds the
         * family keys, and other2 feeds searchTitle and searchDescription.
         */
        lateinit var searchOther1Title:String
        lateinit var searchOther1Description:String
        lateinit var searchOther2Title:String
        lateinit var searchOther2Description:String

        private lateinit var inviteBase: String
        lateinit var inviteInvitationTitle:String
        lateinit var inviteMainDescription:String
        lateinit var inviteButton:String
        lateinit var inviteShareText:String

        private lateinit var requestBase: String
        lateinit var requestTitle:String
        lateinit var requestMainDescription:String
        lateinit var requestDescription:String
        lateinit var requestButton:String
        lateinit var requestRequestSuccessfullTitle:String
        lateinit var requestRequestSuccessfullButton:String
        lateinit var requestRequestErrorTitle:String
        lateinit var requestRequestErrorButton:String

        private lateinit var phoneCountryBase: String
        lateinit var phoneCountryBaseTitle:String

        private lateinit var introInfoBase: String
        lateinit var introInfoTitle:String
        lateinit var introInfoDescription:String
        lateinit var introInfoButtonConfirm:String
        lateinit var introInfoTerms:String
        lateinit var introYellowText:String
        lateinit var introRedText:String

        private lateinit var getContactBase: String
        lateinit var getContactTitle:String
        lateinit var getContactDescription:String
        lateinit var getContactButtonConfirm:String
        lateinit var getContactButtonDismiss:String

        private lateinit var adPremiumBase: String
        lateinit var adPremiumDescription:String
        lateinit var adPremiumButtonTryTitle:String
        lateinit var adPremiumButtonTryDescription:String
        lateinit var adPremiumButtonWatchTitle:String
        lateinit var adPremiumWButtonWatchDescription:String
        lateinit var adPremiumDescriptionUnderButtonWatch:String
        lateinit var adPremiumTerms:String

        /**
         * Main premium keys are built from three prefixes: this unversioned one and the v002 and
         * v004 ones declared below. The version segment each public key uses can be read off the
         * suffix of its field name.
         */
        private lateinit var mainPremiumBase: String
        /**
         * Suffix ".FB1", appended after a complete key to form its FB1 variant. For example
         * "view.mainPremium.v002.terms" becomes "view.mainPremium.v002.terms.FB1".
         */
        private lateinit var fb1:String
        private lateinit var mainPremiumBasev002: String
        private lateinit var mainPremiumBasev004: String
        lateinit var mainPremiumTitlev002:String
        lateinit var mainPremiumDescriptionv002:String
        lateinit var mainPremiumDescriptionv002FB1:String
        lateinit var mainPremiumDescriptionUnderButtonV004:String
        lateinit var mainPremiumDescriptionUnderButtonV004FB1:String
        lateinit var mainPremiumTermsv002:String
        lateinit var mainPremiumTermsv002FB1:String
        lateinit var mainPremiumButtonConfirmv002:String
        lateinit var mainPremiumButtonConfirmv002FB1:String
        lateinit var mainPremiumButtonRestorev002:String

        /**
         * In-app premium keys follow the same three-prefix scheme as main premium. Some of them
         * also end in a screen name such as ".Contact" or ".Search", making one key per screen.
         */
        private lateinit var inAppPremiumBase:String
        private lateinit var inAppPremiumBaseV002:String
        private lateinit var inAppPremiumBaseV004:String
        lateinit var inAppPremiumTitleV002:String
        lateinit var inAppPremiumDescriptionV002:String
        lateinit var inAppPremiumDescriptionUnderButtonV002:String
        lateinit var inAppPremiumDescriptionUnderButtonV004:String
        lateinit var inAppPremiumDescriptionUnderButtonV004FB1:String
        lateinit var inAppPremiumDescriptionUnderButtonContactV004:String
        lateinit var inAppPremiumDescriptionUnderButtonProfileV004:String
        lateinit var inAppPremiumDescriptionUnderButtonSearchV004:String
        lateinit var inAppPremiumDescriptionUnderButtonUsersListV004:String
        lateinit var inAppPremiumTermsV002:String
        lateinit var inAppPremiumButtonConfirmV002:String
        lateinit var inAppPremiumButtonConfirmV002FB1:String
        lateinit var inAppPremiumButtonConfirmContactV002:String
        lateinit var inAppPremiumButtonConfirmProfileV002:String
        lateinit var inAppPremiumButtonConfirmSearchV002:String
        lateinit var inAppPremiumButtonConfirmUsersListV002:String

        private lateinit var profileNullBase: String
        lateinit var profileNullTitle:String
        lateinit var profileNullButtonCreate:String

        private lateinit var profileBase: String
        lateinit var profileBaseTitle:String
        lateinit var profileBaseButtonEditProfile:String
        lateinit var profileLabelFollower:String
        lateinit var profileLabelFollowed:String
        lateinit var profileLabelFollowerRequest:String
        lateinit var profileLabelFollowedRequest:String
        lateinit var profileButtonLogout:String

        private lateinit var profileCreateBase: String
        lateinit var profileCreateTitle:String
        lateinit var profileCreateTextBoxName:String
        lateinit var profileCreateTextBoxSurname:String
        lateinit var profileCreateTextBoxEmail:String
        lateinit var profileCreateTextBoxPhone:String
        lateinit var profileCreateButtonEditPhoto:String
        lateinit var profileCreateButtonSave:String
        lateinit var profileCreateActionTakePhoto:String
        lateinit var profileCreateActionUseLibrary:String
        lateinit var profileCreateActionRemove:String
        lateinit var profileCreateActionCancel:String

        private lateinit var profileEditBase: String
        lateinit var profileEditTitle:String
        lateinit var profileEditTextBoxName:String
        lateinit var profileEditTextBoxSurname:String
        lateinit var profileEditTextBoxEmail:String
        lateinit var profileEditTextBoxPhone:String
        lateinit var profileEditButtonEditPhoto:String
        lateinit var profileEditButtonSave:String
        lateinit var profileEditActionTakePhoto:String
        lateinit var profileEditActionUseLibrary:String
        lateinit var profileEditActionRemove:String
        lateinit var profileEditActionCancel:String

        private lateinit var usersListBase: String
        lateinit var userListTitle:String
        lateinit var userListActionBlock:String
        lateinit var userListActionDelete:String
        lateinit var userListActionConfirm:String
        lateinit var userListActionCancel:String
        lateinit var userListTextBoxSearch:String
        lateinit var userListTableFollowed:String
        lateinit var userListTableFollowedRequest:String
        lateinit var userListNoData:String

        private lateinit var webViewBase: String
        lateinit var webViewbuttonClose:String

        private lateinit var contactsListBase: String
        lateinit var contactsLisTitle:String
        lateinit var contactsListButtonInvite:String

        private lateinit var settingsBase: String
        lateinit var settingsIitle:String
        lateinit var settingsItemAbout:String
        lateinit var settingsItemUseTerms:String
        lateinit var settingsItemPrivacyTerms:String
        lateinit var settingsItemContact:String
        lateinit var settingsItemSubscription:String
        lateinit var settingsItemRating:String

        private lateinit var followerInfoBase: String
        lateinit var followerInfoPromptTitle:String
        lateinit var followerInfoBlock:String
        lateinit var followerInfoDelete:String
        lateinit var followerInfoPromptButtonConfirm:String
        lateinit var followerInfoPromptButtonDismiss:String

        private lateinit var contactUSBase: String
        lateinit var contactUsTitle:String
        lateinit var contactUsLabelDescription:String
        lateinit var contactUsTextEmail:String
        lateinit var contactUsTextMessage:String
        lateinit var contactUsButtonSend:String

        /**
         * Rating variants put their variant segment after the field segment, so the trial title is
         * "view.rating.title.3DaysTrial" and not "view.rating.3DaysTrial.title".
         */
        private lateinit var ratingBase: String
        lateinit var titleRating:String
        lateinit var descriptionRating:String
        lateinit var buttonSendRating:String
        lateinit var title3DaysTrialRating:String
        lateinit var description3DaysTrialRating:String
        lateinit var buttonSend3DaysTrialRating:String
        lateinit var titleGiftAndRating:String
        lateinit var descriptionGiftAndRating:String
        lateinit var buttonSendGiftAndRating:String

        /**
         * Notification keys start from their own root "Notification", with a capital N, and not
         * from viewBase.
         */
        private lateinit var notificationBase: String
        lateinit var notificationAccept:String
        lateinit var notificationFollow:String

        /**
         * Root "alert" for dialog texts. The constant, search, profile, update, location, contact,
         * forceExit, invite and maps alert keys below are all built from it.
         */
        private lateinit var alertBase: String
        //Constants
        private lateinit var constantBase : String
        lateinit var constantsTitleError:String
        lateinit var constantsButtonError:String

        private lateinit var alertSearchBase: String
        lateinit var alertSearchPhoneNumberNotFindTitle:String
        lateinit var alertSearchPhoneNumberNotFindButton:String
        lateinit var alertSearchPhoneNumberNotValidTitle:String
        lateinit var alertSearchPhoneNumberNotValidButton:String
        lateinit var alertSearchTitleTextNotValid:String
        lateinit var alertSearchButtonTextNotValid:String

        private lateinit var alertProfileBase: String
        lateinit var alertProfileLogoutTitle:String
        lateinit var alertProfileLogoutButtonOK:String
        lateinit var alertProfileLogoutButtonCancel:String

        private lateinit var alertProfileEditBase: String
        lateinit var alertProfileEditTitleConfirm:String
        lateinit var alertProfileEditButtonConfirm:String
        lateinit var alertProfileEditTitleError:String
        lateinit var alertProfileEditButtonError:String

        private lateinit var alertProfileCreateBase: String
        lateinit var alertProfileCreateTitle:String
        lateinit var alertProfileCreateButtonSave:String

        private lateinit var alertNoConnectionBase: String
        lateinit var alertNoConnectionTitle:String
        lateinit var alertNoConnectionDescription:String

        private lateinit var alertForceUpdateBase: String
        lateinit var alertForceUpdateTitle:String
        lateinit var alertForceUpdateDescription:String
        lateinit var alertForceUpdateButtonConfirm:String

        private lateinit var alertSoftUpdateBase: String
        lateinit var alertSoftUpdateTitle:String
        lateinit var alertSoftUpdateDescription:String
        lateinit var alertSoftUpdateButtonConfirm:String

        private lateinit var alertNotificationBase: String
        lateinit var alertNotificationButtonCancel:String
        lateinit var alertNotificationButtonGo:String

        private lateinit var alertNoLocationBase: String
        lateinit var alertNoLocationTitle:String
        lateinit var alertNoLocationButton:String

        private lateinit var alertContactUSBase: String
        lateinit var alertContactUSThanks:String
        lateinit var alertContactUSButtonThanks:String
        lateinit var alertContactUSError:String
        lateinit var alertContactUSButtonError:String

        lateinit var forceExitDescription:String
        lateinit var forceExitTitle:String
        lateinit var alertInviteIsWaiting:String
        lateinit var alertInviteIsAccepted:String

        /**
         * Tab, validation and permission keys each start from a root segment of their own ("tab",
         * "validation", "permission") and not from viewBase.
         */
        private lateinit var baseTab:String
        lateinit var tabSearch:String
        lateinit var tabUsers:String
        lateinit var tabProfile:String
        lateinit var tabSettings:String

        private lateinit var baseValidation:String

        private lateinit var validationProfileBase:String
        lateinit var validationProfileBaseName:String
        lateinit var validationProfileBaseSurname:String
        lateinit var validationProfileBaseEmail:String

        private lateinit var validationContactUSBase:String
        lateinit var validationContactUSemail:String
        lateinit var validationContactUSbuttonEmailDone:String
        lateinit var validationContactUSmessage:String
        lateinit var validationContactUSbuttonMessageDone:String

        private lateinit var permissionBase:String
        lateinit var permissionButtonDismiss:String
        lateinit var permissionButtonSettings:String

        private lateinit var permissionCameraBase:String
        lateinit var permissionCameraTitle:String
        lateinit var permissionCameraDescription:String

        private lateinit var permissionMediaLibraryBase:String
        lateinit var permissionMediaLibraryTitle:String
        lateinit var permissionMediaLibraryDescription:String

        private lateinit var permissionContactsBase:String
        lateinit var permissionContactsTitle:String
        lateinit var permissionContactsDescription:String

        private lateinit var permissionNotificationBase:String
        lateinit var permissionNotificaitonTitle:String
        lateinit var permissionNotificaitonDescription:String

        private lateinit var permissionLocationWhenInUseBase:String
        lateinit var permissionLocatoionWhenInUseTitle:String
        lateinit var permissionLocatoionWhenInUseDescription:String

        private lateinit var permissionLocationAlwaysBaseBase:String
        lateinit var permissionLocatoionAlwaysTitle:String
        lateinit var permissionLocatoionAlwaysDescription:String

        private lateinit var alertMapsBase: String
        lateinit var alertMapsRequest:String
        lateinit var alertMapsRequestYes:String
        lateinit var alertMapsRequestNo:String


        /**
         * Order matters in this block: each base is assigned before the lines that read it,
         * because reading an unassigned lateinit throws. Moving a derived key above its base, or
         * deleting a base assignment, makes initialization of the whole companion fail on first
         * access, and every key becomes unusable.
         */
        init {
             // Each assignment gives a fixed value that no input changes, so every key is the same
             // on every run.
             landingTermOfUse= "default_landing.term_of_use"
             viewBase=  "view"
             serviceDescription= viewBase + ".serviceDescription"
             warning=  ".warning"
             // Worked example: "view" + ".warning" + ".title" gives "view.warning.title".
             // serviceDescription above likewise becomes "view.serviceDescription".
             warningTitle=  viewBase + warning+ ".title"
             warningDescription=  viewBase + warning+ ".description"
             warningOkeyButton=  viewBase + warning+ ".okeyButton"
             searchBase=  ".search"
             // Worked example: "view" + ".search" + ".selectCountryTitle" gives
             // "view.search.selectCountryTitle". The remaining search keys differ only in their
             // last segment.
             searchSelectCountryTitlte=  viewBase+searchBase+ ".selectCountryTitle"
             searchTitle=  viewBase+searchBase+ ".title"
             searchDescription=  viewBase+searchBase+ ".description"
             searchButtonSearch=  viewBase+searchBase+ ".buttonSearch"
             searchButtonKeyboardDone=  viewBase+searchBase+ ".buttonKeyboardDone"
             searchTextBoxSearch=  viewBase+searchBase+ ".textBoxSearch"
             searchAnnonationUserLocation=  viewBase+searchBase+ ".annonationUserLocation"
             searchFriendship=  viewBase+searchBase+ ".friendship"
             searchFamily=  viewBase+searchBase+ ".family"
             searchFamilyTitle=  viewBase+searchBase+ ".familyTitle"
             searchFamilyDescription=  viewBase+searchBase+ ".familyDescription"
             locationPermission=  viewBase+searchBase+ ".locationPermission"
             searchOther1Title=  viewBase+searchBase+ ".other1Title"
             searchOther1Description=  viewBase+searchBase+ ".other1Description"
             searchOther2Title=  viewBase+searchBase+ ".other2Title"
             searchOther2Description=  viewBase+searchBase+ ".other2Description"
             // From here on, most groups first store a private prefix and then append one suffix
             // per key. For example, inviteBase "view.invite" gives inviteShareText
             // "view.invite.shareText".
             inviteBase =  viewBase + ".invite"
             inviteInvitationTitle = inviteBase + ".title"
             inviteMainDescription = inviteBase + ".mainDescription"
             inviteButton = inviteBase + ".button"
             inviteShareText = inviteBase + ".shareText"
             requestBase =  viewBase + ".request"
             requestTitle = requestBase + ".title"
             requestMainDescription = requestBase + ".mainDescription"
             requestDescription = requestBase + ".description"
             requestButton = requestBase + ".button"
             requestRequestSuccessfullTitle = requestBase + ".requestSuccessfullTitle"
             requestRequestSuccessfullButton = requestBase + ".requestSuccessfullButton"
             requestRequestErrorTitle = requestBase + ".requestErrorTitle"
             requestRequestErrorButton = requestBase + ".requestErrorButton"
             phoneCountryBase =  viewBase + ".phoneCountry"
             phoneCountryBaseTitle =  phoneCountryBase + ".title"
             // The segment here is ".introInfo1", digit included, so the intro keys read
             // "view.introInfo1.title", "view.introInfo1.yellowText" and so on.
             introInfoBase =  viewBase + ".introInfo1"
             introInfoTitle = introInfoBase + ".title"
             introInfoDescription = introInfoBase + ".description"
             introInfoButtonConfirm = introInfoBase + ".buttonConfirm"
             introInfoTerms = introInfoBase + ".terms"
             introYellowText = introInfoBase + ".yellowText"
             introRedText = introInfoBase + ".redText"
             getContactBase =  viewBase + ".getContact"
             getContactTitle = getContactBase + ".title"
             getContactDescription = getContactBase + ".description"
             getContactButtonConfirm = getContactBase + ".buttonConfirm"
             getContactButtonDismiss = getContactBase + ".buttonDismiss"
             adPremiumBase =  viewBase + ".adPremium"
             adPremiumDescription = adPremiumBase + ".description"
             adPremiumButtonTryTitle = adPremiumBase + ".buttonTryTitle"
             adPremiumButtonTryDescription = adPremiumBase + ".buttonTryDescription"
             adPremiumButtonWatchTitle = adPremiumBase + ".buttonWatchTitle"
             adPremiumWButtonWatchDescription = adPremiumBase + ".buttonWatchDescription"
             adPremiumDescriptionUnderButtonWatch = adPremiumBase + ".descriptionUnderButtonWatch"
             adPremiumTerms = adPremiumBase + ".terms"
             mainPremiumBase =  viewBase + ".mainPremium"
             fb1 = ".FB1"
             // The versioned prefixes repeat the ".mainPremium" literal instead of reading
             // mainPremiumBase. The results are "view.mainPremium.v002" and
             // "view.mainPremium.v004".
             mainPremiumBasev002 =  viewBase + ".mainPremium"+".v002"
             mainPremiumBasev004 =  viewBase + ".mainPremium"+".v004"
             // This key is built from the unversioned prefix and comes out as
             // "view.mainPremium.title".
             mainPremiumTitlev002 = mainPremiumBase + ".title"
             mainPremiumDescriptionv002 = mainPremiumBasev002 + ".description"
             // Worked example: "view.mainPremium.v002" + ".description" + ".FB1" gives
             // "view.mainPremium.v002.description.FB1". The plain and FB1 forms are separate
             // entries in both the map and the preferences.
             mainPremiumDescriptionv002FB1 = mainPremiumBasev002 + ".description" + fb1
             mainPremiumDescriptionUnderButtonV004 = mainPremiumBasev004 + ".descriptionUnderButton"
             mainPremiumDescriptionUnderButtonV004FB1 = mainPremiumBasev004 + ".descriptionUnderButton" + fb1
             mainPremiumTermsv002 = mainPremiumBasev002 + ".terms"
             mainPremiumTermsv002FB1= mainPremiumBasev002 + ".terms" + fb1
             mainPremiumButtonConfirmv002 = mainPremiumBasev002 + ".buttonConfirm"
             mainPremiumButtonConfirmv002FB1= mainPremiumBasev002 + ".buttonConfirm" + fb1
             mainPremiumButtonRestorev002 = mainPremiumBasev002 + ".buttonRestore"
             inAppPremiumBase =  viewBase + ".inAppPremium"
             // Same pattern as the main premium prefixes, giving "view.inAppPremium.v002" and
             // "view.inAppPremium.v004".
             inAppPremiumBaseV002 =  viewBase + ".inAppPremium" + ".v002"
             inAppPremiumBaseV004 =  viewBase + ".inAppPremium" + ".v004"
             inAppPremiumTitleV002= inAppPremiumBase+".title"
             inAppPremiumDescriptionV002=inAppPremiumBaseV002+".description"
             inAppPremiumDescriptionUnderButtonV002=inAppPremiumBaseV002+".descriptionUnderButton"
             inAppPremiumDescriptionUnderButtonV004=inAppPremiumBaseV004+".descriptionUnderButton"
             inAppPremiumDescriptionUnderButtonV004FB1=inAppPremiumBaseV004+".descriptionUnderButton"+fb1
             // The screen name is part of the literal suffix, so
             // "view.inAppPremium.v004.descriptionUnderButton.Contact" is an entry separate from
             // the generic descriptionUnderButton key.
             inAppPremiumDescriptionUnderButtonContactV004=inAppPremiumBaseV004+".descriptionUnderButton.Contact"
             inAppPremiumDescriptionUnderButtonProfileV004=inAppPremiumBaseV004+".descriptionUnderButton.Profile"
             inAppPremiumDescriptionUnderButtonSearchV004=inAppPremiumBaseV004+".descriptionUnderButton.Search"
             inAppPremiumDescriptionUnderButtonUsersListV004=inAppPremiumBaseV004+".descriptionUnderButton.UsersList"
             inAppPremiumTermsV002=inAppPremiumBaseV002+".terms"
             inAppPremiumButtonConfirmV002=inAppPremiumBaseV002+".buttonConfirm"
             inAppPremiumButtonConfirmV002FB1=inAppPremiumBaseV002+".buttonConfirm"+fb1
             // Per-screen confirm keys use the v002 prefix, for example
             // "view.inAppPremium.v002.buttonConfirm.Search".
             inAppPremiumButtonConfirmContactV002=inAppPremiumBaseV002+".buttonConfirm.Contact"
             inAppPremiumButtonConfirmProfileV002=inAppPremiumBaseV002+".buttonConfirm.Profile"
             inAppPremiumButtonConfirmSearchV002=inAppPremiumBaseV002+".buttonConfirm.Search"
             inAppPremiumButtonConfirmUsersListV002=inAppPremiumBaseV002+".buttonConfirm.UsersList"
             profileNullBase =  viewBase + ".profileNull"
             profileNullTitle = profileNullBase + ".title"
             profileNullButtonCreate = profileNullBase + ".buttonCreate"
             profileBase =  viewBase + ".profile"
             profileBaseTitle = profileBase + ".title"
             profileBaseButtonEditProfile = profileBase + ".buttonEditProfile"
             profileLabelFollower = profileBase + ".labelFollower"
             profileLabelFollowed = profileBase + ".labelFollowed"
             profileLabelFollowerRequest = profileBase + ".labelFollowerRequest"
             profileLabelFollowedRequest = profileBase + ".labelFollowedRequest"
             profileButtonLogout  = profileBase + ".buttonLogout"
             profileCreateBase =  viewBase + ".profileCreate"
             profileCreateTitle = profileCreateBase + ".title"
             profileCreateTextBoxName = profileCreateBase + ".textBoxName"
             profileCreateTextBoxSurname = profileCreateBase + ".textBoxSurname"
             profileCreateTextBoxEmail = profileCreateBase + ".textBoxEmail"
             profileCreateTextBoxPhone = profileCreateBase + ".textBoxPhone"
             profileCreateButtonEditPhoto = profileCreateBase + ".buttonEditPhoto"
             profileCreateButtonSave = profileCreateBase + ".buttonSave"
             profileCreateActionTakePhoto = profileCreateBase + ".actionTakePhoto"
             profileCreateActionUseLibrary = profileCreateBase + ".actionUseLibrary"
             profileCreateActionRemove = profileCreateBase + ".actionRemove"
             profileCreateActionCancel = profileCreateBase + ".actionCancel"
             // The segment here is ".profileEditBase", so the edit keys read
             // "view.profileEditBase.title", "view.profileEditBase.buttonSave" and so on, unlike
             // the ".profileCreate" keys above.
             profileEditBase =  viewBase + ".profileEditBase"
             profileEditTitle= profileEditBase+".title"
             profileEditTextBoxName= profileEditBase+".textBoxName"
             profileEditTextBoxSurname= profileEditBase+".textBoxSurname"
             profileEditTextBoxEmail= profileEditBase+".textBoxEmail"
             profileEditTextBoxPhone= profileEditBase+".textBoxPhone"
             profileEditButtonEditPhoto= profileEditBase+".buttonEditPhoto"
             profileEditButtonSave= profileEditBase+".buttonSave"
             profileEditActionTakePhoto= profileEditBase+".actionTakePhoto"
             profileEditActionUseLibrary= profileEditBase+".actionUseLibrary"
             profileEditActionRemove= profileEditBase+".actionRemove"
             profileEditActionCancel= profileEditBase+".actionCancel"
             usersListBase =  viewBase + ".usersList"
             userListTitle = usersListBase + ".title"
             userListActionBlock = usersListBase + ".actionBlock"
             userListActionDelete = usersListBase + ".actionDelete"
             userListActionConfirm = usersListBase + ".actionConfirm"
             userListActionCancel = usersListBase + ".actionCancel"
             userListTextBoxSearch = usersListBase + ".textBoxSearch"
             userListTableFollowed  = usersListBase + ".tableFollowed"
             userListTableFollowedRequest = usersListBase + ".tableFollowedRequest"
             userListNoData = usersListBase + ".noData"
             webViewBase =  viewBase + ".webView"
             webViewbuttonClose = webViewBase + ".buttonClose"
             contactsListBase =  viewBase + ".contactsList"
             contactsLisTitle = contactsListBase + ".title"
             contactsListButtonInvite = contactsListBase + ".buttonInvite"
             settingsBase =  viewBase + ".settings"
             settingsIitle= settingsBase+".title"
             settingsItemAbout= settingsBase+".itemAbout"
             settingsItemUseTerms= settingsBase+".itemUseTerms"
             settingsItemPrivacyTerms= settingsBase+".itemPrivacyTerms"
             settingsItemContact= settingsBase+".itemContact"
             settingsItemSubscription= settingsBase+".itemSubscription"
             settingsItemRating= settingsBase+".itemRating"
             followerInfoBase =  viewBase + ".followerInfo"
             // The field names leave out "action" but the keys keep it. For example,
             // followerInfoBlock is "view.followerInfo.actionBlock".
             followerInfoPromptTitle = followerInfoBase + ".actionPromptTitle"
             followerInfoBlock = followerInfoBase + ".actionBlock"
             followerInfoDelete = followerInfoBase + ".actionDelete"
             followerInfoPromptButtonConfirm  = followerInfoBase + ".actionPromptButtonConfirm"
             followerInfoPromptButtonDismiss = followerInfoBase + ".actionPromptButtonDismiss"
             contactUSBase =  viewBase + ".contactUS"
             contactUsTitle = contactUSBase + ".title"
             contactUsLabelDescription = contactUSBase + ".labelDescription"
             contactUsTextEmail = contactUSBase + ".textEmail"
             contactUsTextMessage = contactUSBase + ".textMessage"
             contactUsButtonSend = contactUSBase + ".buttonSend"
             ratingBase =  viewBase + ".rating"
             titleRating = ratingBase + ".title"
             descriptionRating = ratingBase + ".description"
             buttonSendRating = ratingBase + ".buttonSend"
             // Worked example: "view.rating" + ".title" + ".3DaysTrial" gives
             // "view.rating.title.3DaysTrial". The GiftAnd variants follow the same order and give
             // "view.rating.title.GiftAnd".
             title3DaysTrialRating = ratingBase + ".title" + ".3DaysTrial"
             description3DaysTrialRating = ratingBase + ".description" + ".3DaysTrial"
             buttonSend3DaysTrialRating = ratingBase + ".buttonSend" + ".3DaysTrial"
             titleGiftAndRating = ratingBase + ".title" + ".GiftAnd"
             descriptionGiftAndRating = ratingBase + ".description" + ".GiftAnd"
             buttonSendGiftAndRating = ratingBase + ".buttonSend" + ".GiftAnd"
             // Gives "Notification.accept" and "Notification.follow". These two keys have no
             // "view" prefix.
             notificationBase =  "Notification"
             notificationAccept = notificationBase + ".accept"
             notificationFollow = notificationBase + ".follow"
             alertBase =  "alert"
             // The private constantBase is "alert.constant", so constantsTitleError is
             // "alert.constant.titleError".
             constantBase = alertBase + ".constant"
             constantsTitleError = constantBase + ".titleError"
             constantsButtonError = constantBase + ".buttonError"
             alertSearchBase = alertBase + ".search"
             // Worked example: "alert.search" + ".phoneNumberNotFindTitle" gives
             // "alert.search.phoneNumberNotFindTitle".
             alertSearchPhoneNumberNotFindTitle = alertSearchBase+".phoneNumberNotFindTitle"
             alertSearchPhoneNumberNotFindButton = alertSearchBase + ".phoneNumberNotFindButton"
             alertSearchPhoneNumberNotValidTitle = alertSearchBase + ".phoneNumberNotValidTitle"
             alertSearchPhoneNumberNotValidButton = alertSearchBase + ".phoneNumberNotValidButton"
             alertSearchTitleTextNotValid = alertSearchBase + ".titleTextNotValid"
             alertSearchButtonTextNotValid = alertSearchBase + ".buttonTextNotValid"
             alertProfileBase = alertBase + ".profile"
             alertProfileLogoutTitle = alertProfileBase+".logoutTitle"
             alertProfileLogoutButtonOK = alertProfileBase+".logoutButtonOK"
             alertProfileLogoutButtonCancel = alertProfileBase+".logoutButtonCancel"
             alertProfileEditBase = alertBase + ".profileEdit"
             alertProfileEditTitleConfirm = alertProfileEditBase+".titleConfirm"
             alertProfileEditButtonConfirm = alertProfileEditBase+".buttonConfirm"
             alertProfileEditTitleError = alertProfileEditBase+".titleError"
             alertProfileEditButtonError = alertProfileEditBase+".buttonError"
             alertProfileCreateBase = alertBase + ".profileCreate"
             alertProfileCreateTitle = alertProfileCreateBase + ".title"
             alertProfileCreateButtonSave = alertProfileCreateBase + ".buttonSave"
             alertNoConnectionBase = alertBase + ".noConnection"
             alertNoConnectionTitle = alertNoConnectionBase+".title"
             alertNoConnectionDescription = alertNoConnectionBase+".description"
             alertForceUpdateBase = alertBase + ".forceUpdate"
             alertForceUpdateTitle = alertForceUpdateBase+".title"
             alertForceUpdateDescription = alertForceUpdateBase+".description"
             alertForceUpdateButtonConfirm = alertForceUpdateBase+".buttonConfirm"
             alertSoftUpdateBase = alertBase + ".softUpdate"
             alertSoftUpdateTitle = alertSoftUpdateBase+".title"
             alertSoftUpdateDescription = alertSoftUpdateBase+".description"
             alertSoftUpdateButtonConfirm = alertSoftUpdateBase+".buttonConfirm"
             alertNotificationBase = alertBase + ".notification"
             alertNotificationButtonCancel = alertNotificationBase+".buttonCancel"
             alertNotificationButtonGo = alertNotificationBase+".buttonGo"
             alertNoLocationBase = alertBase + ".noLocation"
             alertNoLocationTitle = alertNoLocationBase+".title"
             alertNoLocationButton = alertNoLocationBase+".button"
             alertContactUSBase = alertBase + ".contactUS"
             alertContactUSThanks = alertContactUSBase + ".thanks"
             alertContactUSButtonThanks = alertContactUSBase + ".buttonThanks"
             alertContactUSError = alertContactUSBase + ".error"
             alertContactUSButtonError = alertContactUSBase + ".buttonError"
             // These four keys are built inline from alertBase with no private prefix field,
             // giving for example "alert.forceExit.title" and "alert.invite.waiting".
             forceExitDescription = alertBase + ".forceExit.description"
             forceExitTitle = alertBase + ".forceExit.title"
             alertInviteIsWaiting = alertBase + ".invite.waiting"
             alertInviteIsAccepted = alertBase + ".invite.accepted"
             baseTab =  "tab"
             // Gives "tab.search", "tab.users", "tab.profile" and "tab.settings".
             tabSearch = baseTab + ".search"
             tabUsers = baseTab + ".users"
             tabProfile = baseTab + ".profile"
             tabSettings = baseTab + ".settings"
             baseValidation =  "validation"
             // Gives for example "validation.profile.email" and
             // "validation.contactUS.buttonMessageDone".
             validationProfileBase = baseValidation + ".profile"
             validationProfileBaseName = validationProfileBase + ".name"
             validationProfileBaseSurname = validationProfileBase + ".surname"
             validationProfileBaseEmail = validationProfileBase + ".email"
             validationContactUSBase = baseValidation + ".contactUS"
             validationContactUSemail = validationContactUSBase + ".email"
             validationContactUSbuttonEmailDone = validationContactUSBase + ".buttonEmailDone"
             validationContactUSmessage = validationContactUSBase + ".message"
             validationContactUSbuttonMessageDone = validationContactUSBase + ".buttonMessageDone"
             permissionBase =  "permission"
             // The dismiss and settings button keys sit directly under "permission" and are shared
             // by every permission group. Per-permission keys add one more segment, as in
             // "permission.camera.title".
             permissionButtonDismiss = permissionBase + ".buttonDismiss"
             permissionButtonSettings = permissionBase + ".buttonSettings"
             permissionCameraBase = permissionBase + ".camera"
             permissionCameraTitle = permissionCameraBase + ".title"
             permissionCameraDescription = permissionCameraBase + ".description"
             permissionMediaLibraryBase = permissionBase + ".mediaLibrary"
             permissionMediaLibraryTitle = permissionMediaLibraryBase + ".title"
             permissionMediaLibraryDescription = permissionMediaLibraryBase + ".description"
             permissionContactsBase = permissionBase + ".contacts"
             permissionContactsTitle = permissionContactsBase + ".title"
             permissionContactsDescription = permissionContactsBase + ".description"
             permissionNotificationBase = permissionBase + ".notification"
             permissionNotificaitonTitle = permissionNotificationBase + ".title"
             permissionNotificaitonDescription = permissionNotificationBase + ".description"
             permissionLocationWhenInUseBase = permissionBase + ".locationWhenInUse"
             permissionLocatoionWhenInUseTitle = permissionLocationWhenInUseBase + ".title"
             permissionLocatoionWhenInUseDescription = permissionLocationWhenInUseBase + ".description"
             // Gives "permission.locationAlways", so the keys are
             // "permission.locationAlways.title" and "permission.locationAlways.description".
             permissionLocationAlwaysBaseBase = permissionBase + ".locationAlways"
             permissionLocatoionAlwaysTitle = permissionLocationAlwaysBaseBase + ".title"
             permissionLocatoionAlwaysDescription = permissionLocationAlwaysBaseBase + ".description"
             // alertBase was assigned near the start of the alert keys, so this prefix resolves to
             // "alert.maps" even though it comes after the permission groups. The keys are then
             // "alert.maps.request", "alert.maps.requestYes" and "alert.maps.requestNo".
             alertMapsBase =  alertBase + ".maps"
             alertMapsRequest = alertMapsBase + ".request"
             alertMapsRequestYes = alertMapsBase + ".requestYes"
             alertMapsRequestNo = alertMapsBase + ".requestNo"
        }

        /**
         * Returns the text for a key, preferring a value saved in SharedPreferences over the
         * in-memory Constants.localizationMap. A saved value is written back through
         * setPrivateText, which places it in the map as well. A key that was never saved is served
         * from the map alone and is not persisted here. The result is null when the key is neither
         * saved nor present in a non-null map.
         */
        fun getPrivateText(key: String, context: Context): String? {
            // The preferences file is named after the package, and mode 0 is Context.MODE_PRIVATE.
            // setPrivateText opens the same file, so both methods share one store.
            val pref = context.getSharedPreferences(context.packageName, 0)
            // "-999" marks a key that has not been stored yet; fall back to the loaded map
            var text = pref.getString(key, "-999")
            // Kotlin == compares string content. A value saved as the literal text "-999" is
            // therefore also treated as missing and falls through to the map.
            if (text == "-999"){
                // Evaluates to null if localizationMap is null or has no entry for the key.
                // Nothing is saved in this branch, so each later call for the same key repeats the
                // lookup.
                text = Constants.localizationMap?.get(key)
            }else{
                // Rewrites the value just read. This loads the saved text into localizationMap,
                // replacing whatever the map held, and re-runs the family and friendship copying
                // when the key is one of those two. It also means each read of a saved key
                // performs a commit.
                setPrivateText(key = key, text = text, context = context)
            }
            // May be null only through the fallback branch. A value saved as "" is returned as "",
            // not replaced by the map entry.
            return text
        }

        /**
         * Saves a text under a key in the shared preferences file and in
         * Constants.localizationMap. When the key is the family or friendship key, it then updates
         * dependent entries in the map only, not in preferences. Those copies therefore exist
         * after a restart only once this method runs again for that key, for example through
         * getPrivateText.
         */
        fun setPrivateText(key: String, text: String?, context: Context){
            // Same preferences file and mode as getPrivateText. This pairing is what lets a value
            // saved here be found there.
            val pref = context.getSharedPreferences(context.packageName, 0)
            val editor = pref.edit()
            // A null text is stored as "". A later getPrivateText then returns "" and does not
            // fall back to the map, because an empty saved value counts as present.
            editor.putString(key, text ?: "")
            // commit writes to disk before returning. Its Boolean result is not checked, and the
            // map update below runs either way.
            editor.commit()
            // Does nothing when localizationMap is null, because of the safe call. Otherwise it
            // overwrites any entry the map already had for this key.
            Constants.localizationMap?.put(key, text ?: "")

            // The family and friendship variants copy their title and description from the "other" texts
            if (key == searchFamily){
                // The values copied are whatever the map holds for the other1 keys at this moment.
                // The other1 texts must therefore be set before the family key for the copy to
                // pick them up, and a later change to other1 is not carried over to the family
                // entries.
                Constants.localizationMap?.put(searchFamilyDescription, Constants.localizationMap?.get(searchOther1Description))
                Constants.localizationMap?.put(searchFamilyTitle, Constants.localizationMap?.get(searchOther1Title))
            }

            // Separate if, not else-if; a key can match only one of the two strings unless both
            // public fields have been set to the same value.
            if (key == searchFriendship){
                // The friendship case writes into the general searchDescription and searchTitle
                // entries, not into keys of its own. Setting the friendship key thus replaces the
                // main search texts in the map with the other2 texts as they stand at this moment.
                Constants.localizationMap?.put(searchDescription, Constants.localizationMap?.get(searchOther2Description))
                Constants.localizationMap?.put(searchTitle, Constants.localizationMap?.get(searchOther2Title))
            }

        }

    }

}
