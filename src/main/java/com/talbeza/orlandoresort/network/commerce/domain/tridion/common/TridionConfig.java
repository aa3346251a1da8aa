package com.talbeza.orlandoresort.network.commerce.domain.tridion.common;

import com.solranex.uprnetworking.response.GsonObject;

import com.talbeza.orlandoresort.utils.CurrencyUtils;

import org.parceler.Parcel;

import java.math.BigDecimal;

/**
 * The app's content labels and settings from the content service (icedata), one field per JSON
 * key. The field list is the one its parcel wrapper writes; null until the content has loaded.
 */
@Parcel
public class TridionConfig extends GsonObject {
    String compareAPUrl;
    /** The checkout's message when the cart's shipping method can no longer be used. */
    String iceErrorInvalidShipMode;
    String mfoCartClearOrderYesLabel;
    String sameAsBillingAddressLabel;
    String pickupKioskLabel;
    String noOfDaysToolTip;
    String nonFloridaResidentBlockoutDatesLabel;
    String folioPaymentMethodsLabel;
    String pageHeaderAOCSEODescription;
    String regularPeakDescription;
    String CPHeadingLabel;
    String sCMixedLabel;
    String assignItemsLabel;
    String selectAddressLabel;
    String creditCardLabel;
    String monthSeptemberLabel;
    String viewDetailsLabel;
    String sCPeakLabel;
    String updatePasswordPageTitle;
    String tncAndLabel;
    String walletLinkSelectChannelLabel;
    String selectParksLabel;
    String validLabel;
    String okToSendLabel;
    String pageHeaderOCTitle;
    String guestLoginContinueLabel;
    String textBeforeSignUpTNC;
    String transactionHistorySubTotalLabel;
    String expressPassLabel;
    String walletTicketBlockoutDatesLabel;
    String requiredFieldsLabel;
    String signInLabel;
    String contactInformationTitle;
    String selectNumberOfDaysLabel;
    String notRobotLabel;
    String textBeforeFlexPayLinkLabel;
    String mfoMakeASelectionLabel;
    String creditCardExpiredLabel;
    String perAdultLabel;
    String registerAccountBulletList;
    String editLabel;
    String spendingLimitsNoPhoneNumberMessage;
    String pageHeaderCLUpsellText;
    String seeDetailsLabel;
    String mfoRestaurantListEmptyMessage;
    String pageHeaderCompareAPIntroText;
    String walletLinkPurchaseFirstNameLabel;
    String setAlertsLabel;
    String confirmationCreatePinSubHeader;
    String guestLoginOptIn;
    String myProfilePageTitle;
    String pageHeaderPTRobots;
    String createPinPlaceholderText;
    String monthMayLabel;
    String passwordFlagColors;
    String walletCreateSecurityPINText;
    String walletCardDeleteMsg;
    String pageHeaderPHSEODescription;
    String ManageInterestsOrder;
    String oneTicketCount;
    String extrasIcon;
    String pageHeaderPHIntroText;
    String buyTicketsEmptyMessageTitle;
    String taxesLabel;
    String addGuestLabel;
    String CPTextMessageOkOptionLabel;
    String sCImage;
    String aOAllIcon;
    String peakRegularDescription;
    String monthAugustLabel;
    String selectGuestNameLabel;
    String unavailableLabel;
    String suffixLabel;
    String validCodeText;
    String mfoStatusCancelNegativeButtonLabel;
    String upgradeLabel;
    String primaryAddressSwitchLabel;
    String walletLinkPurchasesLinkLabel;
    String walletLinkPurchaseLocatedHeader;
    String sCRegularLabel;
    String pageHeaderCompareAPLinkLabel;
    String prefixValues;
    String phoneNumberLabel;
    String mfoStatusStep4;
    String nameOnCardLabel;
    String pmtCard1;
    String pmtCard2;
    String pmtCard3;
    String pmtCard4;
    String addPaymentMethod;
    String mfoVersionRequiredMessage;
    String er2;
    String pageHeaderOCUpsellText;
    String er1;
    String er4;
    String er3;
    String tnc;
    String er6;
    String er5;
    String floridaResidentLabel;
    String er8;
    String er7;
    String mfoTermsConditionsHeader;
    String er9;
    String dailySpendingLimitNoPrivilegesLabel;
    String aOPhotosIcon;
    String noneLabel;
    String amountFinancedLabel;
    String pageHeaderWPRobots;
    String SCPeakTextColor;
    String viewCartLabel;
    String uepHeaderDateFormat;
    String mfoCartClearOrderMessage;
    String pageHeaderMPSEOTitle;
    String pageHeaderPHTitle;
    String pageHeaderMPRobots;
    String uep1Parkdescription;
    String peakValueDescription;
    String mfoCheckoutTermsCopy;
    String confirmationLabel;
    String partyMemberAssignSecondaryText;
    String pageHeaderAPTitle;
    String addressDeletingMessage;
    String deliveryMethodLabel;
    String CPSocialAdvertisingOkOptionLabel;
    String monthMarchLabel;
    String promoBPTitle;
    String imgSliderTickets1Small;
    String pageHeaderUEPCTitle;
    String mfoStatusStep1;
    String mfoStatusStep2;
    String CPEmailFrequencyOptions;
    String mfoStatusStep3;
    String sCValueColor;
    String securityCodeLabel;
    String nextFlexpayContractHeaderLabel;
    String ticketingConfirmationText;
    String monthDecemberLabel;
    String tncPrivacyLinkLabel;
    String CPSendMailOkOptionLabel;
    String monthLabel;
    String createPINCopy;
    String sCPeakColor;
    String guestLabel;
    String creditCardChargedLabel;
    String ticketProcessingMsg;
    String transactionHistoryTaxLabel;
    String pageHeaderOCRobots;
    String pageHeaderAESEOTitle;
    String linkPurchasesLabel;
    String sCSavingText;
    String pOBoxNotAvailableLabel;
    String childrenLabel;
    String selectedSeatsLabel;
    String shoppingCartSpecialOfferBannerText;
    String mfoProfileDataFailureMessage;
    String pageHeaderAPSEOTitle;
    String navigationWalletLabel;
    String valueValueDescription;
    String optionalLabel;
    String pageHeaderAOIntroText;
    String orderConfirmationSignUpLabel;
    String confirmationCreatePinCopyImages;
    String floridaResidentToolTip;
    String mfoStatusStatusTabLabel;
    String walletPinNumberLabel;
    String paymentSummaryHeading;
    String alertsHeaderCopy;
    String errMsgNoProducts;
    String newPasswordLabel;
    String imgSliderTickets2Small;
    String CPTextMessageOptionLabel;
    String mPriceDenomination;
    String allSC;
    String selectTimeLabel;
    String noOfGuestsLabel;
    String addCardLabel;
    String pageHeaderCompareAPRobots;
    String pageHeaderAOCRobots;
    String pageHeaderCompareAPSEOKeywords;
    String byTimeValues;
    String passwordToolTip;
    String CPSendMailNotOkOptionLabel;
    String mfoStatusGeofencingError;
    String passwordLabel;
    String noOfDaysLabel;
    String monthJanuaryLabel;
    String addCreditCardLabel;
    String perTicketLabel;
    String sCTicketsLabel;
    String dOBFormat;
    String sCSubHeader;
    String vpsSoldOutLabel;
    String shareCopy;
    String buyTicketsFilterNoOfDaysPopUp;
    String mfoStatusPickupLabel;
    String deleteFolioCardLabel;
    String mdvpSelectLabel;
    String dayTueLabel;
    String paymentSaveCardHeader;
    String paymentsUniversalPayTitle;
    String viewLabel;
    String pageHeaderMPSEODescription;
    String createAccountPageTitle;
    String transactionHistoryFiltersEmptyMessage;
    String monthJuneLabel;
    String byLocationLabel;
    String rtu;
    String confirmationCreatePinPartyCopy;
    String creditCardNumberLabel;
    String assignNamesHeader;
    String privacyInformationText;
    String pageHeaderAOSEOKeywords;
    String mfoOrderPaymentCopy;
    String saveLabel;
    String ticketsIcon;
    String manageAccountPromoTeaserText;
    String photosSC;
    String transactionFilterBgColor;
    String closeFullCalendarLabel;
    String forgotPasswordLabel;
    String mfoCheckoutTermsUrl;
    String mediaTabTitle;
    String shippingLabel;
    String pageHeaderEPAppTitle;
    String sCAnnualPassLabel;
    String pageHeaderCLSEODescription;
    String pageHeaderEPTitle;
    String noItemsInCartMessage;
    String financedPaymentLabel;
    String billingAddressLabel;
    String strollersSC;
    String iconShareFacebook;
    String reassignLabel;
    String personalCardLabel;
    String diningSC;
    String sCValueDescriptionLabel;
    String transactionHistoryTipLabel;
    String resetPasswordHeader;
    String internationalLabel;
    String transactionHistoryReceiptLabel;
    String todaysTotalLabel;
    String quantityLabel;
    String totalLabel;
    String addressListPageTitle;
    String adultsLabel;
    String hotels;
    String floridaResidentBlockoutDatesLabel;
    String valueRegularDescription;
    String pageHeaderOCSEOTitle;
    String promoBPImage;
    String byLocationOptions;
    String mobileAppPromoGooglePlayLogo;
    String CPSendMailOptionLabel;
    String sCRegularColor;
    String pageHeaderAPLinkLabel;
    String myTicketsEmptyMessageSubTitle;
    String sCSeasonsTooltip;
    String mfoTermsConditionsCopy;
    String daySunLabel;
    String paymentSaveCardImage;
    String mfoMenuItemDisabledMessage;
    String byCategoryOptions;
    String seeBlackoutDatesLabel;
    String monthNovemberLabel;
    String rememberMeLabel;
    String emptyWalletText;
    String billingLabel;
    String mobileDeliveryLabel;
    String monthOctoberLabel;
    String checkOutAccountLabel;
    String pageHeaderPaymentTitle;
    String er131;
    String er130;
    String ticketBlockoutDatesLabel;
    String noOfParksLabel;
    String giftLabel;
    String buyTicketsFilterFLPopUp;
    String buyTicketsFilterSectionDaysHeader;
    String alertsOptionHeaderLinkLabel;
    String confirmationCreatePinTransactionCopy;
    String promoBPDetails;
    String loginFormLabel;
    String oUSResident;
    String dailySpendingLimitOption1Label;
    String guestLoginIntroText;
    String transactionPartyMemberLabelMobile;
    String cardImageTemplateImage;
    String hhn;
    String checkOutLabel;
    String shareHeader;
    String pageHeaderPHSEOKeywords;
    String pageHeaderMPTitle;
    String privacyInformationLinkUrl;
    String address2Label;
    String er24;
    String mfoCheckoutCancelOrderLabel;
    String expressPassIcon;
    String er23;
    String er22;
    String signUpTNC;
    String er21;
    String er20;
    String personalInformationPageTitle;
    String er118;
    String er117;
    String sCExtrasLabel;
    String pageHeaderAPSEODescription;
    String phoneNumberToolTip;
    String er119;
    String shopNowLabel;
    String availableTimesLabel;
    String accountHoldingOptionLabel;
    String monthAprilLabel;
    String CPSocialAdvertisingOptionLabel;
    String extrasLabel;
    String aODinningIcon;
    String pageHeaderAOCSEOKeywords;
    String pageHeaderCompareAPSEOTitle;
    String submitButtonText;
    String er29;
    String er28;
    String er27;
    String moreLabel;
    String er26;
    String er25;
    String er13;
    String er121;
    String er12;
    String er120;
    String er11;
    String er10;
    String ticketNumberLabel;
    String pageHeaderPTSEODescription;
    String pageHeaderOCIntroText;
    String pageHeaderEPRobots;
    String paymentPromoImages;
    String mfoVerifyLocationUSFMessage;
    String mfoVenueDisabledMessage;
    String contactInformationUpdateLabel;
    String confirmationCreatePinCopy;
    String er19;
    String peakPeakDescription;
    String er18;
    String er17;
    String er16;
    String er15;
    String er14;
    String er46;
    String er45;
    String er44;
    String sCMixedColor;
    String er43;
    String countryLabel;
    String er42;
    String mfoStatusDetailsTabLabel;
    String er41;
    String er40;
    String unassignedPurchasesLabel;
    String buyTicketsLabel;
    String pageHeaderOCHeroImage;
    String mfoOrderPaymentHeader;
    String er49;
    String er48;
    String er47;
    String er35;
    String er34;
    String er33;
    String er32;
    String er31;
    String er103;
    String er30;
    String er102;
    String er101;
    String er100;
    String pageHeaderAOCSEOTitle;
    String mfoCheckoutCancelOrderYesLabel;
    String byCategoryLabel;
    String pageHeaderAEIntroText;
    String confirmLabel;
    String er39;
    String er38;
    String er37;
    String specialOfferBannerText;
    String er36;
    String er68;
    String paymentEmptyCopy;
    String er67;
    String pageHeaderAOSEOTitle;
    String er66;
    String dOBLabel;
    String er65;
    String er64;
    String flexPayDownPaymentCopy;
    String er63;
    String er62;
    String vpDefaultParkLogoGroup;
    String er61;
    String er60;
    String expirationDateLabel;
    String pageHeaderCLRobots;
    String wwohp;
    String su22;
    String su20;
    String su21;
    String sCShippingLabel;
    String pageHeaderWPSEOKeywords;
    String er69;
    String rowsLabel;
    String er57;
    String er56;
    String er55;
    String adultsAgeLabel;
    String er54;
    String dayWedLabel;
    String er53;
    String er52;
    String myWalletDetailsLabel;
    String er51;
    String er50;
    String securityCodeToolTip;
    String walletButtonLabel;
    String sCIntroText;
    String su15;
    String notAvailableLabel;
    String manageAccountLabel;
    String su16;
    String pageHeaderAPUpsellText;
    String su13;
    String su14;
    String su11;
    String su12;
    String pageHeaderAPSEOKeywords;
    String walletDisclosureText;
    String su10;
    String subTotalLabel;
    Integer MinimumInterestLevel;
    String su19;
    String er59;
    String su17;
    String ticketHolderNameLabel;
    String er58;
    String su18;
    String pageHeaderPTTitle;
    String er89;
    String er88;
    String er87;
    String er86;
    String er85;
    String er84;
    String er83;
    String er82;
    String er81;
    String pageHeaderAEAppTitle;
    String er80;
    String confirmationCreatePinHeader;
    String mfoMaxLimitExceededCopy;
    String mfoAddToOrderButtonLabel;
    String mfoCheckoutCancelOrderMessage;
    String viewFullCalendarLabel;
    String sCRegularValidityDescription;
    String errAssignEntitlements;
    String experiencesSC;
    String aPComparisionTable;
    String ticketsLabel;
    String er79;
    String er78;
    String er77;
    String createPINText;
    String er76;
    String er75;
    String er74;
    String applyLabel;
    String er73;
    String er72;
    String er71;
    String er70;
    String taxLabel;
    String shippingAddressLabel;
    String cw;
    String CPSocialAdvertisingNotOkOptionLabel;
    String forgotPasswordHeader;
    String textBeforeTnc;
    String registerAccountHeader;
    String aOStrollersIcon;
    String startingFromLabel;
    String prefixLabel;
    String childLabel;
    String onlineSavingsToolTip;
    String enterPromoOrUPCCodeLabel;
    String yesLabel;
    String paymentOfLabel;
    String manageAccountAddAddressLabel;
    String ticketSelectionApplyLabel;
    String selectLabel;
    String mfoCartLogicMessage;
    String mfoProceedToCheckoutLabel;
    String er99;
    String er98;
    String er97;
    String daysLabel;
    String er96;
    String er95;
    String pageHeaderAPRobots;
    String er94;
    String monthJulyLabel;
    String er93;
    String er92;
    String er91;
    String er90;
    String cardsAcceptedLabel;
    String pageHeaderPHRobots;
    String lastNameLabel;
    String primaryGuest;
    String cityLabel;
    String dayFriLabel;
    String mobileAppPromoTeaserText;
    String nextLabel;
    String manageAllLabel;
    String addAddressLabel;
    String completePurchaseLabel;
    String backLabel;
    String addOnDetailsLabel;
    String w11;
    String w10;
    String unassignedAdultLabel;
    String w13;
    String w12;
    String flexPayLinkLabel;
    String emailAddressLabel;
    String mfoCartClearOrderNoLabel;
    String purchasesTabTitle;
    String photoIDInstructionalText;
    String SCRegularTextColor;
    String calendarLegendLabel;
    String emailAddressToolTip;
    String mfoCheckoutBillingAddressNotAvailable;
    String noLabel;
    String purchasedLabel;
    String continueShoppingLabel;
    String primaryAccountLabel;
    String mfoStatusCancelCopy;
    String primaryPaymentMethodLabel;
    String ticketsNonFloridaResidentLabel;
    String pageHeaderAORobots;
    String mfoStatusImHereLabel;
    String kingkong;
    String zipCodeLabel;
    String sCExpressPassLabel;
    String tncPrivacyLink;
    String pageHeaderPTSEOKeywords;
    String onlineSavingsLabel;
    String mfoVerifyLocationIOAMessage;
    String mfoStatusCustomerServiceNumber;
    String orderedByLabel;
    String sCSeasonsLabel;
    String cardInformationLabel;
    String transactionHistorySeeAllLabel;
    String createAccountLabel;
    String CPMailOkOptionLabel;
    String paymentsUniversalPayDetails;
    String SCValueTextColor;
    String mfoVenuesListNoOrderMessage;
    String allAgesLabel;
    String sCMixedDescriptionLabel;
    String currentPasswordLabel;
    String firstNameLabel;
    String bmg;
    String pageHeaderAOCTitle;
    String mfoStatusCancelFailureCopy;
    String usf;
    String continueLabel;
    String walletLinkAnotherTicketLabel;
    String doneLabel;
    String address1Label;
    String mfoLocationServicesTurnedOffMessage;
    String mg;
    String shipToHomeLabel;
    String cancelLabel;
    String qRInstructionalText;
    String walletCardDeletePrimaryMsg;
    String mfoGeofencingRestriction;
    String guestsLabel;
    String selectTicketQuantityLabel;
    String cartGateCodeInfoToolTip;
    String seatsLabel;
    String createAccountNewLabel;
    String removeLabel;
    String paymentPartyMembersCopy;
    String enterPINLabel;
    String pageHeaderCompareAPSEODescription;
    String monthFebruaryLabel;
    String registerAccountSubTitle;
    String pageHeaderEPSEODescription;
    String pageHeaderAESEOKeywords;
    String pageHeaderEPSEOKeywords;
    String pageHeaderOCSEOKeywords;
    String mfoStatusToolbarTitle;
    String pageHeaderOCBgColor;
    String byPersonLabel;
    String shoppingCartLabel;
    String selectDateLabel;
    String pageHeaderMPSEOKeywords;
    String mfoCheckoutButtonLabel;
    String pageHeaderEPIntroText;
    String buyAgainLabel;
    String sCValueValidityDescription;
    String mfoStatusOrderNumberLabel;
    String mfoCheckoutAddCreditCardLabel;
    String pageHeaderEPUpsellText;
    String pageHeaderWPTitle;
    String paymentEmptyHeading;
    String creditCardDisplayName;
    String alertsHeaderLabel;
    String mfoShoppingCartClearOrderLabel;
    String alcoholPopupWarning;
    String updateAddressLabel;
    String su1;
    String su3;
    String su2;
    String su4;
    String privacyInformationLinkText;
    String flexPayFinancedCopy;
    String mfoCheckoutCancelOrderNoLabel;
    String su7;
    String su6;
    String su9;
    String loginPageTitle;
    String su8;
    String alertsOptionTextLabel;
    String selectDatesLabel;
    String tncTermsLinkLabel;
    String passwordFlagStrength;
    String wheelChairAccessibleLabel;
    String pageHeaderAOSEODescription;
    String dailySpendingLimitOption2Label;
    String byTimeOptions;
    String transactionHistoryTotalLabel;
    String paymentPartMembersImage;
    String paymentInformationErrorMessage;
    String sCMixedValidityDescription;
    String mfoViewMyOrdersButtonLabel;
    String ticketsFloridaResidentLabel;
    String bIPriceStringText;
    String pageHeaderAOTitle;
    String paymentPromoCopy;
    String walletLinkPurchaseOrderOrTicketNumberLabel;
    String pageHeaderCLTitle;
    String noLimitLabel;
    String CPEmailOptionLabel;
    String sCValueLabel;
    String myTicketsEmptyMessageTitle;
    String pageHeaderAPIntroText;
    String addSomeoneElseLabel;
    String pageHeaderEPSEOTitle;
    String paymentTabTitle;
    String CPTextMessageNotOkOptionLabel;
    String SCMixedTextColor;
    String uep2Parkdescription;
    String soldOutLabel;
    String paymentSaveCardCopy;
    String tncTermsLink;
    String primaryLabel;
    String createAccountLinkLabel;
    String parkLabel;
    String CPMailNotOkOptionLabel;
    String w1;
    String noOfGuestsTravelingLabel;
    String w2;
    String w3;
    String walletLinkPurchaseSelectLocationHeader;
    String w4;
    String w5;
    String w6;
    String w7;
    String w8;
    String shoppingCartEmptyMessageTitle;
    String w9;
    String perPassLabel;
    String vb;
    String CPEmailOkOptionLabel;
    String dayLabel;
    String adultLabel;
    String forgotPasswordPageTitle;
    String mfoViewMyOrdersToolbarLabel;
    String childrenAgeLabel;
    String pageHeaderCLHeroImage;
    String pageHeaderPHSEOTitle;
    String mfoVerifyLocationVBMessage;
    String annualPassHeaderLabel;
    String stateProvinceLabel;
    String downPaymentLabel;
    String dailySpendingLimitSelectionLabel;
    String ignoreLinkText;
    String pageHeaderSCTitle;
    String bILoggedOutShippingStateText;
    String yearLabel;
    String imgSliderTickets3;
    String pageHeaderAETitle;
    String regularRegularDescription;
    String scPromoApplied;
    String flResidentLabel;
    String pageHeaderAESEODescription;
    String dailySpendingLimitOption3Label;
    String alertsOptionEmailLabel;
    String walletLinkPurchaseInfoToolTip;
    String imgSliderTickets1;
    String addNewNameLabel;
    String perChildLabel;
    String imgSliderTickets2;
    String pageHeaderOCSEODescription;
    String buyTicketsEmptyMessageSubtitle;
    String freeLabel;
    String dayThrLabel;
    String legalCopyUnsubscribe;
    String mfoStatusCancelPositiveButtonLabel;
    String atLabel;
    String pinHeaderCopy;
    String imgSliderTickets3Small;
    String certifiedIcon;
    String updateLabel;
    String purchasesLeftToAssignLabel;
    String specialOfferBannerBgColor;
    String sCPeakValidityDescription;
    String vpFlResidentLabel;
    String dayMonLabel;
    String selectTierLabel;
    String pageHeaderWPSEOTitle;
    String pageHeaderWLPTitle;
    String productsListBPGError;
    String mobileAppPromoAppleLogo;
    String sCRegularDescriptionLabel;
    String thisIsMeLabel;
    String unassignedChildtLabel;
    String deliveryMethodIcon;
    String byTimeLabel;
    String daySatLabel;
    String walletLinkPurchaseLastNameLabel;
    String CPInterestsUpdated;
    String resetPasswordPageTitle;
    String transactionHistoryCategoryLabel;
    String floridaResidentBlockoutDates;
    String mfoStatusCustomerServiceText;
    String parksLabel;
    String flexPayMultiContractCopy;
    String pageHeaderAERobots;
    String pageHeaderCLSEOTitle;
    String mfoVNPlaceOrderCallFails;
    String pageHeaderCLSEOKeywords;
    String confirmationCreatePinMobileCopy;
    String CPEmailNotOkOptionLabel;
    String promoBPTeaserText;
    String dailySpendingLimitsLabel;
    String valuePeakDescription;
    String pinHeaderLabel;
    String addToCartLabel;
    String cartGateCodeLabel;
    String assignTicketsLabel;
    String pageHeaderPTIntroText;
    String sCPeakDescriptionLabel;
    String dOBToolTip;
    String addressCardLabel;
    String CPSocialAdvertisingDescription;
    String filterLabel;
    String creditCardNumberWithScanLabel;
    String transactionHistoryLocationLabel;
    String uep3Parkdescription;
    String loginLabel;
    String closeLabel;
    String mfoCheckoutPlaceOrderLabel;
    String createPINLabel;
    String productsListTicketType;
    String regularValueDescription;
    String shoppingCartEmptyMessageSubTitle;
    String orderConfirmationSignUpIntroText;
    String aOExperienceIcon;
    String ioa;
    String pageHeaderPTSEOTitle;
    String pageHeaderWPSEODescription;
    String walletEntitlementMiscellaneous;
    String walletEntitlementAnnualPass;
    String walletEntitlementExpressPass;
    String walletEntitlementDiningPlan;
    String walletEntitlementBlueManGroup;
    String walletEntitlementParkTicket;
    String walletGeneralEdit;

    public TridionConfig() {
    }

    public String getMfoCartClearOrderYesLabel() {
        return mfoCartClearOrderYesLabel;
    }

    public String getSameAsBillingAddressLabel() {
        return sameAsBillingAddressLabel;
    }

    public String getRegularPeakDescription() {
        return regularPeakDescription;
    }

    public String getSCMixedLabel() {
        return sCMixedLabel;
    }

    public String getSelectAddressLabel() {
        return selectAddressLabel;
    }

    public String getCreditCardLabel() {
        return creditCardLabel;
    }

    public String getMonthSeptemberLabel() {
        return monthSeptemberLabel;
    }

    public String getViewDetailsLabel() {
        return viewDetailsLabel;
    }

    public String getSCPeakLabel() {
        return sCPeakLabel;
    }

    public String getGuestLoginContinueLabel() {
        return guestLoginContinueLabel;
    }

    public String getTransactionHistorySubTotalLabel() {
        return transactionHistorySubTotalLabel;
    }

    public String getExpressPassLabel() {
        return expressPassLabel;
    }

    public String getRequiredFieldsLabel() {
        return requiredFieldsLabel;
    }

    /** The sign-out message; "{0}" stands for the guest's name. */
    public String getSu1() {
        return su1;
    }

    public String getSignInLabel() {
        return signInLabel;
    }

    public String getMfoMakeASelectionLabel() {
        return mfoMakeASelectionLabel;
    }

    public String getRegisterAccountBulletList() {
        return registerAccountBulletList;
    }

    public String getEditLabel() {
        return editLabel;
    }

    public String getSpendingLimitsNoPhoneNumberMessage() {
        return spendingLimitsNoPhoneNumberMessage;
    }

    public String getPageHeaderCLUpsellText() {
        return pageHeaderCLUpsellText;
    }

    public String getAddOnDetailsLabel() {
        return addOnDetailsLabel;
    }

    public String getSeeDetailsLabel() {
        return seeDetailsLabel;
    }

    public String getMfoRestaurantListEmptyMessage() {
        return mfoRestaurantListEmptyMessage;
    }

    public String getSetAlertsLabel() {
        return setAlertsLabel;
    }

    public String getConfirmationCreatePinSubHeader() {
        return confirmationCreatePinSubHeader;
    }

    public String getGuestLoginOptIn() {
        return guestLoginOptIn;
    }

    public String getCreatePinPlaceholderText() {
        return createPinPlaceholderText;
    }

    public String getMonthMayLabel() {
        return monthMayLabel;
    }

    public String getWalletCardDeleteMsg() {
        return walletCardDeleteMsg;
    }

    public String getTaxesLabel() {
        return taxesLabel;
    }

    public String getPeakRegularDescription() {
        return peakRegularDescription;
    }

    public String getMonthAugustLabel() {
        return monthAugustLabel;
    }

    public String getSelectGuestNameLabel() {
        return selectGuestNameLabel;
    }

    public String getUnavailableLabel() {
        return unavailableLabel;
    }

    public String getSuffixLabel() {
        return suffixLabel;
    }

    public String getValidCodeText() {
        return validCodeText;
    }

    public String getPrimaryAddressSwitchLabel() {
        return primaryAddressSwitchLabel;
    }

    public String getSCRegularLabel() {
        return sCRegularLabel;
    }

    public String getPhoneNumberLabel() {
        return phoneNumberLabel;
    }

    public String getMfoStatusStep4() {
        return mfoStatusStep4;
    }

    public String getPageHeaderOCUpsellText() {
        return pageHeaderOCUpsellText;
    }

    public String getPageHeaderOCTitle() {
        return pageHeaderOCTitle;
    }

    public String getEr6() {
        return er6;
    }

    public String getFloridaResidentLabel() {
        return floridaResidentLabel;
    }

    public String getMfoTermsConditionsHeader() {
        return mfoTermsConditionsHeader;
    }

    public int getSCPeakTextColor() {
        return parseColor(SCPeakTextColor);
    }

    public String getPageHeaderPHTitle() {
        return pageHeaderPHTitle;
    }

    public String getUEP1ParkDescription() {
        return uep1Parkdescription;
    }

    public String getPeakValueDescription() {
        return peakValueDescription;
    }

    public String getMfoCheckoutTermsCopy() {
        return mfoCheckoutTermsCopy;
    }

    public String getConfirmationLabel() {
        return confirmationLabel;
    }

    public String getPageHeaderAPTitle() {
        return pageHeaderAPTitle;
    }

    public String getDeliveryMethodLabel() {
        return deliveryMethodLabel;
    }

    public String getMonthMarchLabel() {
        return monthMarchLabel;
    }

    public String getPromoBPTitle() {
        return promoBPTitle;
    }

    public String getPageHeaderUEPCTitle() {
        return pageHeaderUEPCTitle;
    }

    public String getMfoStatusStep1() {
        return mfoStatusStep1;
    }

    public String getMfoStatusStep2() {
        return mfoStatusStep2;
    }

    public String getMfoStatusStep3() {
        return mfoStatusStep3;
    }

    public int getSCValueColor() {
        return parseColor(sCValueColor);
    }

    public String getSecurityCodeLabel() {
        return securityCodeLabel;
    }

    public String getTicketingConfirmationText() {
        return ticketingConfirmationText;
    }

    public String getMonthDecemberLabel() {
        return monthDecemberLabel;
    }

    public String getMonthLabel() {
        return monthLabel;
    }

    public String getCreatePINCopy() {
        return createPINCopy;
    }

    public int getSCPeakColor() {
        return parseColor(sCPeakColor);
    }

    public String getGuestLabel() {
        return guestLabel;
    }

    public String getCreditCardChargedLabel() {
        return creditCardChargedLabel;
    }

    public String getTransactionHistoryTaxLabel() {
        return transactionHistoryTaxLabel;
    }

    public String getLinkPurchasesLabel() {
        return linkPurchasesLabel;
    }

    public String getChildrenLabel() {
        return childrenLabel;
    }

    public String getShoppingCartSpecialOfferBannerText() {
        return shoppingCartSpecialOfferBannerText;
    }

    public String getMfoProfileDataFailureMessage() {
        return mfoProfileDataFailureMessage;
    }

    public String getValueValueDescription() {
        return valueValueDescription;
    }

    public String getOptionalLabel() {
        return optionalLabel;
    }

    public String getPageHeaderAOIntroText() {
        return pageHeaderAOIntroText;
    }

    public String getOrderConfirmationSignUpLabel() {
        return orderConfirmationSignUpLabel;
    }

    public String getMfoStatusStatusTabLabel() {
        return mfoStatusStatusTabLabel;
    }

    public String getPaymentSummaryHeading() {
        return paymentSummaryHeading;
    }

    public String getAlertsHeaderCopy() {
        return alertsHeaderCopy;
    }

    public String getNewPasswordLabel() {
        return newPasswordLabel;
    }

    public String getNoOfGuestsLabel() {
        return noOfGuestsLabel;
    }

    public String getAddCardLabel() {
        return addCardLabel;
    }

    /**
     * The comma-separated list of the content, one entry per option; empty when it has not loaded.
     */
    public java.util.List<String> getByTimeValues() {
        return splitList(byTimeValues);
    }

    public String getMfoStatusGeofencingError() {
        return mfoStatusGeofencingError;
    }

    public String getPasswordLabel() {
        return passwordLabel;
    }

    public String getNoOfDaysLabel() {
        return noOfDaysLabel;
    }

    public String getMonthJanuaryLabel() {
        return monthJanuaryLabel;
    }

    public String getSCTicketsLabel() {
        return sCTicketsLabel;
    }

    public String getDOBFormat() {
        return dOBFormat;
    }

    /**
     * A price as the app shows it, in US dollars with cents; null for a null price.
     */
    public String getFormattedPrice(BigDecimal price) {
        return CurrencyUtils.formatCurrency(price);
    }

    /**
     * As {@link #getFormattedPrice(BigDecimal)}, but a whole-dollar price drops its cents when
     * wholeDollars is set (for example "$85" instead of "$85.00").
     */
    public String getFormattedPrice(BigDecimal price, boolean wholeDollars) {
        if (wholeDollars && price != null && CurrencyUtils.isWholeAmount(price)) {
            return CurrencyUtils.formatCurrencyWithDigits(price, 0, 0);
        }
        return getFormattedPrice(price);
    }

    public String getTextBeforeTnc() {
        return textBeforeTnc;
    }

    public String getIceErrorInvalidShipMode() {
        return iceErrorInvalidShipMode;
    }

    /**
     * The save-card checkbox's text: the prompt, then each line of the payment promo copy after a
     * bullet.
     */
    public android.text.Spanned getPaymentPromo(String prompt, String bullet) {
        StringBuilder text = new StringBuilder(prompt == null ? "" : prompt);
        if (paymentPromoCopy != null) {
            for (String line : paymentPromoCopy.split("\n")) {
                if (!line.trim().isEmpty()) {
                    text.append('\n').append(bullet).append(' ').append(line.trim());
                }
            }
        }
        return new android.text.SpannedString(text);
    }

    /**
     * The text before the terms (the given one, else the content's), then the terms and the
     * privacy policy as links to their pages.
     */
    public android.text.Spanned getTermsAndPolicy(String textBefore) {
        String before = textBefore != null ? textBefore : textBeforeTnc;
        String html = (before == null ? "" : android.text.TextUtils.htmlEncode(before) + " ")
                + link(tncTermsLink, tncTermsLinkLabel) + " " + (tncAndLabel == null ? "" : android.text.TextUtils.htmlEncode(tncAndLabel))
                + " " + link(tncPrivacyLink, tncPrivacyLinkLabel);
        return androidx.core.text.HtmlCompat.fromHtml(html.trim(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The privacy note of the guest checkout, its link text linked to the privacy page.
     */
    public android.text.Spanned getPrivacyInformation() {
        String html = (privacyInformationText == null ? "" : android.text.TextUtils.htmlEncode(privacyInformationText) + " ")
                + link(privacyInformationLinkUrl, privacyInformationLinkText);
        return androidx.core.text.HtmlCompat.fromHtml(html.trim(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    private static String link(String url, String label) {
        String text = label == null ? "" : android.text.TextUtils.htmlEncode(label);
        return url == null ? text : "<a href=\"" + android.text.TextUtils.htmlEncode(url) + "\">" + text + "</a>";
    }

    /**
     * The flex pay sign-up line: its text with the flex pay terms label as a link to the listener.
     */
    public android.text.SpannableString getFlexPaySignupTNC(com.talbeza.orlandoresort.controller.userinterface.link.LinkClickListener listener, android.graphics.Typeface typeface) {
        String linkLabel = flexPayLinkLabel == null ? "" : flexPayLinkLabel;
        String text = (textBeforeFlexPayLinkLabel == null ? "" : textBeforeFlexPayLinkLabel + " ") + linkLabel;
        return com.talbeza.orlandoresort.controller.userinterface.link.ClickableLinkSpan.create(text, linkLabel, typeface, true, listener);
    }

    public String getVpsSoldOut() {
        return vpsSoldOutLabel;
    }

    /**
     * The page comparing the annual passes; one page serves Florida residents and other guests.
     */
    public String getCompareAPUrl(boolean floridaResident) {
        return compareAPUrl;
    }

    /**
     * The park tickets page's intro: {0} takes the largest online savings.
     */
    public String getPageHeaderPTIntroText(BigDecimal savings) {
        return pageHeaderPTIntroText == null ? null : pageHeaderPTIntroText.replace("{0}", getFormattedPrice(savings, true));
    }

    /**
     * The banner of a special offer card whose content names none.
     */
    public com.talbeza.orlandoresort.model.layouthelper.TextGradient getDefaultSpecialOfferHorizontalBanner() {
        com.talbeza.orlandoresort.model.layouthelper.TextGradient banner = new com.talbeza.orlandoresort.model.layouthelper.TextGradient();
        banner.setText(specialOfferBannerText);
        banner.setGradientPrimaryColor(specialOfferBannerBgColor);
        return banner;
    }

    /**
     * The logo of a park: the image set's address (the parks' default set when the content names
     * none) with {0} taking the park's name.
     */
    public String generateLogoImage(String imageSet, String parkName) {
        String template = imageSet == null || imageSet.isEmpty() ? vpDefaultParkLogoGroup : imageSet;
        return template == null ? null : template.replace("{0}", parkName == null ? "" : parkName);
    }

    public String getSCSubHeader() {
        return sCSubHeader;
    }

    public String getBuyTicketsFilterNoOfDaysPopUp() {
        return buyTicketsFilterNoOfDaysPopUp;
    }

    public String getMfoStatusPickupLabel() {
        return mfoStatusPickupLabel;
    }

    public String getDeleteFolioCardLabel() {
        return deleteFolioCardLabel;
    }

    public String getMdvpSelectLabel() {
        return mdvpSelectLabel;
    }

    public String getDayTueLabel() {
        return dayTueLabel;
    }

    public String getPaymentsUniversalPayTitle() {
        return paymentsUniversalPayTitle;
    }

    public String getTransactionHistoryFiltersEmptyMessage() {
        return transactionHistoryFiltersEmptyMessage;
    }

    public String getMonthJuneLabel() {
        return monthJuneLabel;
    }

    public String getConfirmationCreatePinPartyCopy() {
        return confirmationCreatePinPartyCopy;
    }

    public String getMfoOrderPaymentCopy() {
        return mfoOrderPaymentCopy;
    }

    public String getSaveLabel() {
        return saveLabel;
    }

    public String getManageAccountPromoTeaserText() {
        return manageAccountPromoTeaserText;
    }

    public String getForgotPasswordLabel() {
        return forgotPasswordLabel;
    }

    public String getMfoCheckoutTermsUrl() {
        return mfoCheckoutTermsUrl;
    }

    public String getShippingLabel() {
        return shippingLabel;
    }

    public String getSCAnnualPassLabel() {
        return sCAnnualPassLabel;
    }

    public String getPageHeaderEPTitle() {
        return pageHeaderEPTitle;
    }

    public String getNoItemsInCartMessage() {
        return noItemsInCartMessage;
    }

    public String getBillingAddressLabel() {
        return billingAddressLabel;
    }

    public String getSCValueDescriptionLabel() {
        return sCValueDescriptionLabel;
    }

    public String getTransactionHistoryTipLabel() {
        return transactionHistoryTipLabel;
    }

    public String getTransactionHistoryReceiptLabel() {
        return transactionHistoryReceiptLabel;
    }

    public String getTodaysTotalLabel() {
        return todaysTotalLabel;
    }

    public String getTotalLabel() {
        return totalLabel;
    }

    public String getAdultsLabel() {
        return adultsLabel;
    }

    public String getHotels() {
        return hotels;
    }

    public String getValueRegularDescription() {
        return valueRegularDescription;
    }

    public int getSCRegularColor() {
        return parseColor(sCRegularColor);
    }

    public String getPageHeaderAPLinkLabel() {
        return pageHeaderAPLinkLabel;
    }

    public String getSCSeasonsTooltip() {
        return sCSeasonsTooltip;
    }

    public String getMfoTermsConditionsCopy() {
        return mfoTermsConditionsCopy;
    }

    public String getDaySunLabel() {
        return daySunLabel;
    }

    public String getPaymentSaveCardImage() {
        return paymentSaveCardImage;
    }

    public String getMfoMenuItemDisabledMessage() {
        return mfoMenuItemDisabledMessage;
    }

    /**
     * The comma-separated list of the content, one entry per option; empty when it has not loaded.
     */
    public java.util.List<String> getByCategoryOptions() {
        return splitList(byCategoryOptions);
    }

    public String getMonthNovemberLabel() {
        return monthNovemberLabel;
    }

    public String getRememberMeLabel() {
        return rememberMeLabel;
    }

    public String getBillingLabel() {
        return billingLabel;
    }

    public String getMonthOctoberLabel() {
        return monthOctoberLabel;
    }

    public String getCheckOutAccountLabel() {
        return checkOutAccountLabel;
    }

    public String getPageHeaderPaymentTitle() {
        return pageHeaderPaymentTitle;
    }

    public String getEr130() {
        return er130;
    }

    public String getNoOfParksLabel() {
        return noOfParksLabel;
    }

    public String getBuyTicketsFilterFLPopUp() {
        return buyTicketsFilterFLPopUp;
    }

    public String getBuyTicketsFilterSectionDaysHeader() {
        return buyTicketsFilterSectionDaysHeader;
    }

    public String getConfirmationCreatePinTransactionCopy() {
        return confirmationCreatePinTransactionCopy;
    }

    public String getLoginFormLabel() {
        return loginFormLabel;
    }

    public String getDailySpendingLimitOption1Label() {
        return dailySpendingLimitOption1Label;
    }

    public String getGuestLoginIntroText() {
        return guestLoginIntroText;
    }

    public String getCheckOutLabel() {
        return checkOutLabel;
    }

    public String getCheckoutLabel() {
        return checkOutLabel;
    }

    public String getAddress2Label() {
        return address2Label;
    }

    public String getEr24() {
        return er24;
    }

    public String getMfoCheckoutCancelOrderLabel() {
        return mfoCheckoutCancelOrderLabel;
    }

    public String getEr22() {
        return er22;
    }

    public String getSCExtrasLabel() {
        return sCExtrasLabel;
    }

    public String getPhoneNumberToolTip() {
        return phoneNumberToolTip;
    }

    public String getAvailableTimesLabel() {
        return availableTimesLabel;
    }

    public String getMonthAprilLabel() {
        return monthAprilLabel;
    }

    public String getExtrasLabel() {
        return extrasLabel;
    }

    public String getSubmitButtonText() {
        return submitButtonText;
    }

    public String getEr28() {
        return er28;
    }

    public String getMoreLabel() {
        return moreLabel;
    }

    public String getEr26() {
        return er26;
    }

    public String getEr25() {
        return er25;
    }

    public String getTicketNumberLabel() {
        return ticketNumberLabel;
    }

    public String getMFOVerifyLocationUSFMessage() {
        return mfoVerifyLocationUSFMessage;
    }

    public String getMfoVenueDisabledMessage() {
        return mfoVenueDisabledMessage;
    }

    public String getContactInformationUpdateLabel() {
        return contactInformationUpdateLabel;
    }

    public String getPeakPeakDescription() {
        return peakPeakDescription;
    }

    public String getEr46() {
        return er46;
    }

    public String getEr45() {
        return er45;
    }

    public int getSCMixedColor() {
        return parseColor(sCMixedColor);
    }

    public String getCountryLabel() {
        return countryLabel;
    }

    public String getEr42() {
        return er42;
    }

    public String getMfoStatusDetailsTabLabel() {
        return mfoStatusDetailsTabLabel;
    }

    public String getUnassignedPurchasesLabel() {
        return unassignedPurchasesLabel;
    }

    public String getMfoOrderPaymentHeader() {
        return mfoOrderPaymentHeader;
    }

    public String getEr49() {
        return er49;
    }

    public String getEr48() {
        return er48;
    }

    public String getEr47() {
        return er47;
    }

    public String getEr35() {
        return er35;
    }

    public String getEr102() {
        return er102;
    }

    public String getMfoCheckoutCancelOrderYesLabel() {
        return mfoCheckoutCancelOrderYesLabel;
    }

    public String getByCategoryLabel() {
        return byCategoryLabel;
    }

    public String getPageHeaderAEIntroText() {
        return pageHeaderAEIntroText;
    }

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public String getEr36() {
        return er36;
    }

    public String getEr67() {
        return er67;
    }

    public String getDOBLabel() {
        return dOBLabel;
    }

    public String getEr65() {
        return er65;
    }

    public String getEr62() {
        return er62;
    }

    public String getExpirationDateLabel() {
        return expirationDateLabel;
    }

    public String getSu21() {
        return su21;
    }

    public String getSCShippingLabel() {
        return sCShippingLabel;
    }

    public String getEr57() {
        return er57;
    }

    public String getAdultsAgeLabel() {
        return adultsAgeLabel;
    }

    public String getDayWedLabel() {
        return dayWedLabel;
    }

    public String getEr53() {
        return er53;
    }

    public String getMyWalletDetailsLabel() {
        return myWalletDetailsLabel;
    }

    public String getEr50() {
        return er50;
    }

    public String getSecurityCodeToolTip() {
        return securityCodeToolTip;
    }

    public String getSCIntroText() {
        return sCIntroText;
    }

    public String getSu15() {
        return su15;
    }

    public String getManageAccountLabel() {
        return manageAccountLabel;
    }

    public String getWalletDisclosureText() {
        return walletDisclosureText;
    }

    public String getSubtotalLabel() {
        return subTotalLabel;
    }

    public String getSubTotalLabel() {
        return subTotalLabel;
    }

    public String getSu19() {
        return su19;
    }

    public String getTicketHolderNameLabel() {
        return ticketHolderNameLabel;
    }

    public String getSu18() {
        return su18;
    }

    public String getPageHeaderPTTitle() {
        return pageHeaderPTTitle;
    }

    public String getEr85() {
        return er85;
    }

    public String getEr82() {
        return er82;
    }

    public String getPageHeaderAEAppTitle() {
        return pageHeaderAEAppTitle;
    }

    public String getConfirmationCreatePinHeader() {
        return confirmationCreatePinHeader;
    }

    public String getMfoMaxLimitExceededCopy() {
        return mfoMaxLimitExceededCopy;
    }

    public String getMfoAddToOrderButtonLabel() {
        return mfoAddToOrderButtonLabel;
    }

    public String getMfoCheckoutCancelOrderMessage() {
        return mfoCheckoutCancelOrderMessage;
    }

    public String getTicketsLabel() {
        return ticketsLabel;
    }

    public String getEr79() {
        return er79;
    }

    public String getCreatePINText() {
        return createPINText;
    }

    public String getEr74() {
        return er74;
    }

    public String getApplyLabel() {
        return applyLabel;
    }

    public String getEr71() {
        return er71;
    }

    public String getTaxLabel() {
        return taxLabel;
    }

    public String getShippingAddressLabel() {
        return shippingAddressLabel;
    }

    public String getForgotPasswordHeader() {
        return forgotPasswordHeader;
    }

    public String getStartingFromLabel() {
        return startingFromLabel;
    }

    public String getPrefixLabel() {
        return prefixLabel;
    }

    public String getChildLabel() {
        return childLabel;
    }

    public String getYesLabel() {
        return yesLabel;
    }

    public String getManageAccountAddAddressLabel() {
        return manageAccountAddAddressLabel;
    }

    public String getSelectLabel() {
        return selectLabel;
    }

    public String getMfoCartLogicMessage() {
        return mfoCartLogicMessage;
    }

    public String getMfoProceedToCheckoutLabel() {
        return mfoProceedToCheckoutLabel;
    }

    public String getDaysLabel() {
        return daysLabel;
    }

    public String getEr95() {
        return er95;
    }

    public String getMonthJulyLabel() {
        return monthJulyLabel;
    }

    public String getEr93() {
        return er93;
    }

    public String getCardsAcceptedLabel() {
        return cardsAcceptedLabel;
    }

    public String getLastNameLabel() {
        return lastNameLabel;
    }

    public String getCityLabel() {
        return cityLabel;
    }

    public String getDayFriLabel() {
        return dayFriLabel;
    }

    public String getNextLabel() {
        return nextLabel;
    }

    public String getAddAddressLabel() {
        return addAddressLabel;
    }

    public String getCompletePurchaseLabel() {
        return completePurchaseLabel;
    }

    public String getBackLabel() {
        return backLabel;
    }

    public String getW11() {
        return w11;
    }

    public String getW10() {
        return w10;
    }

    public String getW13() {
        return w13;
    }

    public String getEmailAddressLabel() {
        return emailAddressLabel;
    }

    public String getMfoCartClearOrderNoLabel() {
        return mfoCartClearOrderNoLabel;
    }

    public int getSCRegularTextColor() {
        return parseColor(SCRegularTextColor);
    }

    public String getCalendarLegendLabel() {
        return calendarLegendLabel;
    }

    public String getMfoCheckoutBillingAddressNotAvailable() {
        return mfoCheckoutBillingAddressNotAvailable;
    }

    public String getNoLabel() {
        return noLabel;
    }

    public String getPurchasedLabel() {
        return purchasedLabel;
    }

    public String getContinueShoppingLabel() {
        return continueShoppingLabel;
    }

    public String getMfoStatusCancelCopy() {
        return mfoStatusCancelCopy;
    }

    public String getMfoStatusImHereLabel() {
        return mfoStatusImHereLabel;
    }

    public String getZipCodeLabel() {
        return zipCodeLabel;
    }

    public String getSCExpressPassLabel() {
        return sCExpressPassLabel;
    }

    public String getMFOVerifyLocationIOAMessage() {
        return mfoVerifyLocationIOAMessage;
    }

    public String getMfoStatusCustomerServiceNumber() {
        return mfoStatusCustomerServiceNumber;
    }

    public String getOrderedByLabel() {
        return orderedByLabel;
    }

    public String getSCSeasonsLabel() {
        return sCSeasonsLabel;
    }

    public String getCardInformationLabel() {
        return cardInformationLabel;
    }

    public String getCreateAccountLabel() {
        return createAccountLabel;
    }

    public String getPaymentsUniversalPayDetails() {
        return paymentsUniversalPayDetails;
    }

    public int getSCValueTextColor() {
        return parseColor(SCValueTextColor);
    }

    public String getAllAgesLabel() {
        return allAgesLabel;
    }

    public String getSCMixedDescriptionLabel() {
        return sCMixedDescriptionLabel;
    }

    public String getCurrentPasswordLabel() {
        return currentPasswordLabel;
    }

    public String getFirstNameLabel() {
        return firstNameLabel;
    }

    public String getPageHeaderAOCTitle() {
        return pageHeaderAOCTitle;
    }

    public String getMfoStatusCancelFailureCopy() {
        return mfoStatusCancelFailureCopy;
    }

    public String getContinueLabel() {
        return continueLabel;
    }

    public String getDoneLabel() {
        return doneLabel;
    }

    public String getAddress1Label() {
        return address1Label;
    }

    public String getMfoLocationServicesTurnedOffMessage() {
        return mfoLocationServicesTurnedOffMessage;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }

    public String getMfoGeofencingRestriction() {
        return mfoGeofencingRestriction;
    }

    public String getGuestsLabel() {
        return guestsLabel;
    }

    public String getCreateAccountNewLabel() {
        return createAccountNewLabel;
    }

    public String getRemoveLabel() {
        return removeLabel;
    }

    public String getEnterPINLabel() {
        return enterPINLabel;
    }

    public String getMonthFebruaryLabel() {
        return monthFebruaryLabel;
    }

    public String getMfoStatusToolbarTitle() {
        return mfoStatusToolbarTitle;
    }

    public String getByPersonLabel() {
        return byPersonLabel;
    }

    public String getSelectDateLabel() {
        return selectDateLabel;
    }

    public String getMfoCheckoutButtonLabel() {
        return mfoCheckoutButtonLabel;
    }

    public String getPageHeaderEPIntroText() {
        return pageHeaderEPIntroText;
    }

    public String getMfoStatusOrderNumberLabel() {
        return mfoStatusOrderNumberLabel;
    }

    public String getMfoCheckoutAddCreditCardLabel() {
        return mfoCheckoutAddCreditCardLabel;
    }

    /**
     * The HTML line that names a payment card in a card list: its type in bold, then its last
     * four digits.
     */
    public String getCardTextForCard(com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard card) {
        return "<b>" + card.getCardType() + "</b> \u2022\u2022\u2022\u2022 " + card.getLastFour();
    }

    /**
     * The same line for a card of the guest's resort charge account.
     */
    public String getCardTextForCard(com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioCard card) {
        return "<b>" + card.getType() + "</b> \u2022\u2022\u2022\u2022 " + card.getLastFour();
    }

    public String getPageHeaderEPUpsellText() {
        return pageHeaderEPUpsellText;
    }

    public String getAlertsHeaderLabel() {
        return alertsHeaderLabel;
    }

    public String getMfoShoppingCartClearOrderLabel() {
        return mfoShoppingCartClearOrderLabel;
    }

    public String getAlcoholPopupWarning() {
        return alcoholPopupWarning;
    }

    public String getMfoCheckoutCancelOrderNoLabel() {
        return mfoCheckoutCancelOrderNoLabel;
    }

    public String getSu6() {
        return su6;
    }

    public String getLoginPageTitle() {
        return loginPageTitle;
    }

    public String getAlertsOptionTextLabel() {
        return alertsOptionTextLabel;
    }

    public String getWheelchairAccessibleLabel() {
        return wheelChairAccessibleLabel;
    }

    public String getDailySpendingLimitOption2Label() {
        return dailySpendingLimitOption2Label;
    }

    /**
     * The comma-separated list of the content, one entry per option; empty when it has not loaded.
     */
    public java.util.List<String> getByTimeOptions() {
        return splitList(byTimeOptions);
    }

    public String getTransactionHistoryTotalLabel() {
        return transactionHistoryTotalLabel;
    }

    public String getMfoViewMyOrdersButtonLabel() {
        return mfoViewMyOrdersButtonLabel;
    }

    public String getPageHeaderAOTitle() {
        return pageHeaderAOTitle;
    }

    public String getPageHeaderCLTitle() {
        return pageHeaderCLTitle;
    }

    public String getNoLimitLabel() {
        return noLimitLabel;
    }

    public String getSCValueLabel() {
        return sCValueLabel;
    }

    public String getPageHeaderAPIntroText() {
        return pageHeaderAPIntroText;
    }

    public int getSCMixedTextColor() {
        return parseColor(SCMixedTextColor);
    }

    public String getUEP2ParkDescription() {
        return uep2Parkdescription;
    }

    public String getPrimaryLabel() {
        return primaryLabel;
    }

    public String getCreateAccountLinkLabel() {
        return createAccountLinkLabel;
    }

    public String getParkLabel() {
        return parkLabel;
    }

    public String getW1() {
        return w1;
    }

    public String getW2() {
        return w2;
    }

    public String getW3() {
        return w3;
    }

    public String getDayLabel() {
        return dayLabel;
    }

    public String getAdultLabel() {
        return adultLabel;
    }

    public String getMfoViewMyOrdersToolbarLabel() {
        return mfoViewMyOrdersToolbarLabel;
    }

    public String getChildrenAgeLabel() {
        return childrenAgeLabel;
    }

    public String getMFOVerifyLocationVBMessage() {
        return mfoVerifyLocationVBMessage;
    }

    public String getAnnualPassHeaderLabel() {
        return annualPassHeaderLabel;
    }

    public String getStateProvinceLabel() {
        return stateProvinceLabel;
    }

    public String getDailySpendingLimitSelectionLabel() {
        return dailySpendingLimitSelectionLabel;
    }

    public String getPageHeaderSCTitle() {
        return pageHeaderSCTitle;
    }

    public String getBILoggedOutShippingStateText() {
        return bILoggedOutShippingStateText;
    }

    public String getYearLabel() {
        return yearLabel;
    }

    public String getPageHeaderAETitle() {
        return pageHeaderAETitle;
    }

    public String getRegularRegularDescription() {
        return regularRegularDescription;
    }

    public String getScPromoApplied() {
        return scPromoApplied;
    }

    public String getFlResidentLabel() {
        return flResidentLabel;
    }

    public String getDailySpendingLimitOption3Label() {
        return dailySpendingLimitOption3Label;
    }

    public String getAlertsOptionEmailLabel() {
        return alertsOptionEmailLabel;
    }

    public String getAddNewNameLabel() {
        return addNewNameLabel;
    }

    public String getFreeLabel() {
        return freeLabel;
    }

    public String getDayThrLabel() {
        return dayThrLabel;
    }

    public String getMfoStatusCancelPositiveButtonLabel() {
        return mfoStatusCancelPositiveButtonLabel;
    }

    public String getPinHeaderCopy() {
        return pinHeaderCopy;
    }

    public String getUpdateLabel() {
        return updateLabel;
    }

    public String getPurchasesLeftToAssignLabel() {
        return purchasesLeftToAssignLabel;
    }

    public String getDayMonLabel() {
        return dayMonLabel;
    }

    public String getSelectTierLabel() {
        return selectTierLabel;
    }

    public String getSCRegularDescriptionLabel() {
        return sCRegularDescriptionLabel;
    }

    public String getByTimeLabel() {
        return byTimeLabel;
    }

    public String getDaySatLabel() {
        return daySatLabel;
    }

    public String getTransactionHistoryCategoryLabel() {
        return transactionHistoryCategoryLabel;
    }

    public String getFloridaResidentBlockoutDates() {
        return floridaResidentBlockoutDates;
    }

    public String getMfoStatusCustomerServiceText() {
        return mfoStatusCustomerServiceText;
    }

    public String getParksLabel() {
        return parksLabel;
    }

    public String getMFOVNPlaceOrderCallFails() {
        return mfoVNPlaceOrderCallFails;
    }

    public String getConfirmationCreatePinMobileCopy() {
        return confirmationCreatePinMobileCopy;
    }

    public String getPromoBPTeaserText() {
        return promoBPTeaserText;
    }

    public String getValuePeakDescription() {
        return valuePeakDescription;
    }

    public String getPinHeaderLabel() {
        return pinHeaderLabel;
    }

    public String getAddtoCartLabel() {
        return addToCartLabel;
    }

    public String getAddToCartLabel() {
        return addToCartLabel;
    }

    public String getCartGateCodeLabel() {
        return cartGateCodeLabel;
    }

    public String getSCPeakDescriptionLabel() {
        return sCPeakDescriptionLabel;
    }

    public String getDOBToolTip() {
        return dOBToolTip;
    }

    public String getFilterLabel() {
        return filterLabel;
    }

    public String getCreditCardNumberWithScanLabel() {
        return creditCardNumberWithScanLabel;
    }

    public String getTransactionHistoryLocationLabel() {
        return transactionHistoryLocationLabel;
    }

    public String getUEP3ParkDescription() {
        return uep3Parkdescription;
    }

    public String getLoginLabel() {
        return loginLabel;
    }

    public String getCloseLabel() {
        return closeLabel;
    }

    public String getMfoCheckoutPlaceOrderLabel() {
        return mfoCheckoutPlaceOrderLabel;
    }

    public String getCreatePINLabel() {
        return createPINLabel;
    }

    public String getProductsListTicketType() {
        return productsListTicketType;
    }

    public String getRegularValueDescription() {
        return regularValueDescription;
    }

    public String getWalletEntitlementMiscellaneous() {
        return walletEntitlementMiscellaneous;
    }

    public String getWalletEntitlementAnnualPass() {
        return walletEntitlementAnnualPass;
    }

    public String getWalletEntitlementExpressPass() {
        return walletEntitlementExpressPass;
    }

    public String getWalletEntitlementDiningPlan() {
        return walletEntitlementDiningPlan;
    }

    public String getWalletEntitlementBlueManGroup() {
        return walletEntitlementBlueManGroup;
    }

    public String getWalletEntitlementParkTicket() {
        return walletEntitlementParkTicket;
    }

    public String getWalletGeneralEdit() {
        return walletGeneralEdit;
    }

    // Getters the explore part reads.
    public String getContactInformationTitle() {
        return contactInformationTitle;
    }
    public String getMyProfilePageTitle() {
        return myProfilePageTitle;
    }

    public String getMfoCartClearOrderMessage() {
        return mfoCartClearOrderMessage;
    }

    public String getMfoStatusCancelNegativeButtonLabel() {
        return mfoStatusCancelNegativeButtonLabel;
    }

    public String getMfoVenuesListNoOrderMessage() {
        return mfoVenuesListNoOrderMessage;
    }

    // Camera and settings labels of the scanners the food ordering screens open (content keys that
    // the parcel wrapper does not carry).
    String generalCameraErrorDenyAccess;
    String generalCameraErrorLowStorage;
    String permissionsSettingsCTA;

    public String getGeneralCameraErrorDenyAccess() {
        return generalCameraErrorDenyAccess;
    }

    public String getGeneralCameraErrorLowStorage() {
        return generalCameraErrorLowStorage;
    }

    public String getPermissionsSettingsCTA() {
        return permissionsSettingsCTA;
    }

    // Labels of the Universal Play code scanner
    String uniPlayScanTitle;

    String errorNoCameraAccessVoiceOver;

    String uniPlayScanCameraAllowAccessTitle;

    String uniPlayScanCameraAllowAccessTitleVoiceOver;

    String uniPlayScanCameraAllowAccessBody;

    String uniPlayScanCameraAllowAccessBodyVoiceOver;

    String uniPlayScanCameraAllowAccessCTA;

    String uniPlayScanCameraAllowAccessCTAVoiceOver;

    String uniPlayScanEntitlementsTitle;

    String uniPlayScanEntitlementsTitleVoiceOver;

    String uniPlayScanOption1;

    String uniPlayScanOption1VoiceOver;

    String uniPlayScanOption2;

    String uniPlayScanOption2VoiceOver;

    String uniPlayScanManualEntry;

    String uniPlayScanManualEntryVoiceOver;

    String uniPlayScanManualEntryHeader;

    String uniPlayScanManualEntryHeaderVoiceOver;

    String uniPlayScanManualEntryInlineError;

    String uniPlayScanManualEntryInlineErrorVoiceOver;

    String uniPlayScanManualEntryContinueVoiceOver;

    String uniPlayScanManualEntryContinue;

    public String getUniPlayScanTitle() {
        return uniPlayScanTitle;
    }

    public String getErrorNoCameraAccessVoiceOver() {
        return errorNoCameraAccessVoiceOver;
    }

    public String getUniPlayScanCameraAllowAccessTitle() {
        return uniPlayScanCameraAllowAccessTitle;
    }

    public String getUniPlayScanCameraAllowAccessTitleVoiceOver() {
        return uniPlayScanCameraAllowAccessTitleVoiceOver;
    }

    public String getUniPlayScanCameraAllowAccessBody() {
        return uniPlayScanCameraAllowAccessBody;
    }

    public String getUniPlayScanCameraAllowAccessBodyVoiceOver() {
        return uniPlayScanCameraAllowAccessBodyVoiceOver;
    }

    public String getUniPlayScanCameraAllowAccessCTA() {
        return uniPlayScanCameraAllowAccessCTA;
    }

    public String getUniPlayScanCameraAllowAccessCTAVoiceOver() {
        return uniPlayScanCameraAllowAccessCTAVoiceOver;
    }

    public String getUniPlayScanEntitlementsTitle() {
        return uniPlayScanEntitlementsTitle;
    }

    public String getUniPlayScanEntitlementsTitleVoiceOver() {
        return uniPlayScanEntitlementsTitleVoiceOver;
    }

    public String getUniPlayScanOption1() {
        return uniPlayScanOption1;
    }

    public String getUniPlayScanOption1VoiceOver() {
        return uniPlayScanOption1VoiceOver;
    }

    public String getUniPlayScanOption2() {
        return uniPlayScanOption2;
    }

    public String getUniPlayScanOption2VoiceOver() {
        return uniPlayScanOption2VoiceOver;
    }

    public String getUniPlayScanManualEntry() {
        return uniPlayScanManualEntry;
    }

    public String getUniPlayScanManualEntryVoiceOver() {
        return uniPlayScanManualEntryVoiceOver;
    }

    public String getUniPlayScanManualEntryHeader() {
        return uniPlayScanManualEntryHeader;
    }

    public String getUniPlayScanManualEntryHeaderVoiceOver() {
        return uniPlayScanManualEntryHeaderVoiceOver;
    }

    public String getUniPlayScanManualEntryInlineError() {
        return uniPlayScanManualEntryInlineError;
    }

    public String getUniPlayScanManualEntryInlineErrorVoiceOver() {
        return uniPlayScanManualEntryInlineErrorVoiceOver;
    }

    public String getUniPlayScanManualEntryContinueVoiceOver() {
        return uniPlayScanManualEntryContinueVoiceOver;
    }

    public String getUniPlayScanManualEntryContinue() {
        return uniPlayScanManualEntryContinue;
    }

    /**
     * The season colours come as text ("#RRGGBB", with or without '#'); 0 when absent or no colour.
     */
    private static int parseColor(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        String color = value.trim();
        try {
            return android.graphics.Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    String generalCloseButtonVoiceOver;

    String onBoardingLocationServicesAndroidSnackBarMessage;

    String onBoardingLocalReminderPushMessage;

    String onBoardingLocalReminderPushTitle;

    String onBoardingLocalReminderAlertDialogActionBarLeftAction;

    String onBoardingLocalReminderAlertDialogActionBarRightAction;

    String onBoardingLocalReminderAlertDialogMessage;

    String onBoardingLocalReminderAlertDialogTitle;

    public String getOnBoardingLocalReminderAlertDialogTitle() {
        return onBoardingLocalReminderAlertDialogTitle;
    }

    public String getOnBoardingLocalReminderAlertDialogMessage() {
        return onBoardingLocalReminderAlertDialogMessage;
    }

    public String getOnBoardingLocalReminderAlertDialogActionBarRightAction() {
        return onBoardingLocalReminderAlertDialogActionBarRightAction;
    }

    public String getOnBoardingLocalReminderAlertDialogActionBarLeftAction() {
        return onBoardingLocalReminderAlertDialogActionBarLeftAction;
    }

    public String getOnBoardingLocalReminderPushTitle() {
        return onBoardingLocalReminderPushTitle;
    }

    public String getOnBoardingLocalReminderPushMessage() {
        return onBoardingLocalReminderPushMessage;
    }

    public String getOnBoardingLocationServicesAndroidSnackBarMessage() {
        return onBoardingLocationServicesAndroidSnackBarMessage;
    }

    public String getGeneralCloseButtonVoiceOver() {
        return generalCloseButtonVoiceOver;
    }

    // Labels of the wallet part (tickets and passes, payment, spending limits, scan and link).
    String entitlementsAnnualSeasonalPassesVoiceOver;

    String entitlementsAnnualSeasonsalPasses;

    String entitlementsParkTickets;

    String entitlementsParkTicketsVoiceOver;

    String entitlementsUEPS;

    String entitlementsUepsVoiceOver;

    String errorNoCameraAccess;

    String generalConfirm;

    String generalContactGuestServices;

    String generalContinue;

    String generalContinueVoiceOver;

    String generalGuestInfoFirstName;

    String generalGuestInfoFirstNameVoiceOver;

    String generalGuestInfoLastName;

    String generalGuestInfoLastNameVoiceOver;

    String generalGuestInfoSuffix;

    String generalGuestInfoSuffixVoiceOver;

    String generalOptional;

    String generalOptionalVoiceOver;

    String generalOr;

    String generalOrVoiceOver;

    String generalScanMore;

    String generalScanMoreVoiceOver;

    String generalScanVoiceOver;

    String walletActionBarScanTitle;

    String walletAddCard;

    String walletAddPaymentContentBody;

    String walletAddPaymentTitle;

    String walletChangeAddCard;

    String walletEntitlementAddTicketsAndPassesTitle;

    String walletEntitlementDetailsQrTitle;

    String walletEntitlementErrorMessage;

    String walletEntitlementManagePayment;

    String walletEntitlementPaymentAddPin;

    String walletEntitlementPaymentAddPinTitle;

    String walletEntitlementPaymentChangePin;

    String walletEntitlementPaymentEmpty;

    String walletEntitlementPaymentMethod;

    String walletEntitlementPaymentReceipt;

    String walletEntitlementPurchaseTitle;

    String walletEntitlementScanTitle;

    String walletEntitlementSpendingLimit;

    String walletExpiredTitleVoiceOver;

    String walletFolioErrorMessage;

    String walletGeneralDone;

    String walletGeneralEmail;

    String walletGeneralErrorMessage;

    String walletGuestServicesTitle;

    String walletHomeLabelUsedExpired;

    String walletHomeTilePaymentNoPrimaryContent;

    String walletLoadErrorMessage;

    String walletManualScanEntitlementEnterTicketLabel;

    String walletManualScanEntitlementEnterTicketLabelVoiceOver;

    String walletManualScanEntitlementInlineError;

    String walletManualScanEntitlementInlineErrorVoiceOver;

    String walletPaymentAddCardVoiceOver;

    String walletPaymentChoosePaymentSkip;

    String walletPaymentChoosePrimaryCTA;

    String walletPaymentChoosePrimaryCTAVoiceOver;

    String walletPaymentChoosePrimaryError;

    String walletPaymentChoosePrimaryMessage;

    String walletPaymentChoosePrimaryMessageVoiceOver;

    String walletPaymentChoosePrimaryTitle;

    String walletPaymentChoosePrimaryTitleVoiceOver;

    String walletPaymentEditPaymentTitle;

    String walletPaymentManagePaymentError;

    String walletPaymentManagePaymentErrorVoiceOver;

    String walletPaymentManagePaymentTitleVoiceOver;

    String walletPaymentPinChangeTitle;

    String walletPaymentSaveError;

    String walletPaymentSaveSuccess;

    String walletPaymentSetupTitle;

    String walletPaymentSkipAddPin;

    String walletPrimaryLabel;

    String walletPurchaseTicketsContentBody;

    String walletPurchaseTicketsTitle;

    String walletRequestError;

    String walletScanAssignAddGuest;

    String walletScanAssignAddGuestMessage;

    String walletScanAssignAddGuestMessageVoiceOver;

    String walletScanAssignAddGuestVoiceOver;

    String walletScanAssignAssigned;

    String walletScanAssignAssignedFinish;

    String walletScanAssignAssignedFinishVoiceOver;

    String walletScanAssignAssignedVoiceOver;

    String walletScanAssignFirstNameInlineError;

    String walletScanAssignFirstNameInlineErrorVoiceOver;

    String walletScanAssignLastNameInlineError;

    String walletScanAssignLastNameInlineErrorVoiceOver;

    String walletScanAssignMessage;

    String walletScanAssignMessageVoiceOver;

    String walletScanAssignSaveError;

    String walletScanAssignTitle;

    String walletScanAssignTravelPartyErrorNotLoading;

    String walletScanAssignTravelPartyErrorNotLoadingVoiceOver;

    String walletScanCancelConfirmationMessage;

    String walletScanContentBody;

    String walletScanEntitlementLoading;

    String walletScanEntitlementsTitle;

    String walletScanEntitlementsTitleVoiceOver;

    String walletScanErrorAccountLocked;

    String walletScanErrorAllowAccess;

    String walletScanErrorAllowAccessVoiceOver;

    String walletScanErrorGeneral;

    String walletScanErrorInvalidLinkRegistered;

    String walletScanErrorNoAccessMessage;

    String walletScanErrorNoAccessMessageVoiceOver;

    String walletScanErrorTooManyEntitlements;

    String walletScanLinkError;

    String walletScanManualEntry;

    String walletScanManualEntryValidateFailure;

    String walletScanManualEntryValidateFailureVoiceOver;

    String walletScanManualEntryValidateSuccess;

    String walletScanTitle;

    String walletScanTransactionIdHeader;

    String walletScanTransactionIdInlineError;

    String walletScanTransactionIdMessageVoiceOver;

    String walletScanTransactionIdTitle;

    String walletScanValidateFailure;

    String walletScanValidateFailureMessage;

    String walletScanValidateFailureMessageVoiceOver;

    String walletScanValidateFailureVoiceOver;

    String walletScanValidateSuccess;

    String walletSpendingLimitEditLimit;

    String walletSpendingLimitEditSubheading;

    String walletSpendingLimitNoAccess;

    String walletSpendingLimitNoLimit;

    String walletSpendingLimitSetAlertCTA;

    String walletSpendingLimitSetAlertsMessage;

    String walletSpendingLimitSetAlertsTitle;

    String walletSpendingLimitTitle;

    String walletTitleHome;

    String walletUsedExpiredEmpty;

    String walletUsedExpiredEmptyTitle;

    String walletUsedExpiredEmptyTitleVoiceOver;

    String walletUsedExpiredEmptyVoiceOver;

    String walletUsedExpiredEntitlementsQrTitle;

    String walletUsedExpiredEntitlementsQrTitleVoiceOver;

    String walletUsedExpiredTitle;

    public String getEntitlementsAnnualSeasonalPassesVoiceOver() {
        return entitlementsAnnualSeasonalPassesVoiceOver;
    }

    public String getEntitlementsAnnualSeasonsalPasses() {
        return entitlementsAnnualSeasonsalPasses;
    }

    public String getEntitlementsParkTickets() {
        return entitlementsParkTickets;
    }

    public String getEntitlementsParkTicketsVoiceOver() {
        return entitlementsParkTicketsVoiceOver;
    }

    public String getEntitlementsUEPS() {
        return entitlementsUEPS;
    }

    public String getEntitlementsUepsVoiceOver() {
        return entitlementsUepsVoiceOver;
    }

    public String getErrorNoCameraAccess() {
        return errorNoCameraAccess;
    }

    public String getGeneralConfirm() {
        return generalConfirm;
    }

    public String getGeneralContactGuestServices() {
        return generalContactGuestServices;
    }

    public String getGeneralContinue() {
        return generalContinue;
    }

    public String getGeneralContinueVoiceOver() {
        return generalContinueVoiceOver;
    }

    public String getGeneralGuestInfoFirstName() {
        return generalGuestInfoFirstName;
    }

    public String getGeneralGuestInfoFirstNameVoiceOver() {
        return generalGuestInfoFirstNameVoiceOver;
    }

    public String getGeneralGuestInfoLastName() {
        return generalGuestInfoLastName;
    }

    public String getGeneralGuestInfoLastNameVoiceOver() {
        return generalGuestInfoLastNameVoiceOver;
    }

    public String getGeneralGuestInfoSuffix() {
        return generalGuestInfoSuffix;
    }

    public String getGeneralGuestInfoSuffixVoiceOver() {
        return generalGuestInfoSuffixVoiceOver;
    }

    public String getGeneralOptional() {
        return generalOptional;
    }

    public String getGeneralOptionalVoiceOver() {
        return generalOptionalVoiceOver;
    }

    public String getGeneralOr() {
        return generalOr;
    }

    public String getGeneralOrVoiceOver() {
        return generalOrVoiceOver;
    }

    public String getGeneralScanMore() {
        return generalScanMore;
    }

    public String getGeneralScanMoreVoiceOver() {
        return generalScanMoreVoiceOver;
    }

    public String getGeneralScanVoiceOver() {
        return generalScanVoiceOver;
    }

    public String getPageHeaderPHIntroText() {
        return pageHeaderPHIntroText;
    }

    /**
     * The intro line of the transaction list with the number of transactions shown in place of its
     * first placeholder.
     */
    public String getPageHeaderPHIntroText(int count) {
        if (pageHeaderPHIntroText == null) {
            return null;
        }
        return pageHeaderPHIntroText.replaceFirst("\\{0\\}|%d|%s|%1\\$[sd]", String.valueOf(count));
    }

    private static java.util.List<String> splitList(String value) {
        java.util.List<String> list = new java.util.ArrayList<>();
        if (value != null) {
            for (String entry : value.split(",")) {
                if (!entry.trim().isEmpty()) {
                    list.add(entry.trim());
                }
            }
        }
        return list;
    }

    public String getPhotoIDInstructionalText() {
        return photoIDInstructionalText;
    }

    public String getTransactionPartyMemberLabelMobile() {
        return transactionPartyMemberLabelMobile;
    }

    /**
     * The party member line of a transaction: the label with the member's full name in place of
     * its first placeholder, or the label alone when the transaction names no member.
     */
    public String getTransactionPartyMemberLabelMobile(com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction transaction) {
        if (transaction == null || transaction.getPartyMember() == null || transactionPartyMemberLabelMobile == null) {
            return transactionPartyMemberLabelMobile;
        }
        return transactionPartyMemberLabelMobile.replaceFirst("\\{0\\}|%s|%1\\$s", java.util.regex.Matcher.quoteReplacement(String.valueOf(transaction.getPartyMember().getFullName())));
    }

    public String getWalletActionBarScanTitle() {
        return walletActionBarScanTitle;
    }

    public String getWalletAddCard() {
        return walletAddCard;
    }

    public String getWalletAddPaymentContentBody() {
        return walletAddPaymentContentBody;
    }

    public String getWalletAddPaymentTitle() {
        return walletAddPaymentTitle;
    }

    public String getWalletChangeAddCard() {
        return walletChangeAddCard;
    }

    public String getWalletEntitlementAddTicketsAndPassesTitle() {
        return walletEntitlementAddTicketsAndPassesTitle;
    }

    public String getWalletEntitlementDetailsQrTitle() {
        return walletEntitlementDetailsQrTitle;
    }

    public String getWalletEntitlementErrorMessage() {
        return walletEntitlementErrorMessage;
    }

    public String getWalletEntitlementManagePayment() {
        return walletEntitlementManagePayment;
    }

    public String getWalletEntitlementPaymentAddPin() {
        return walletEntitlementPaymentAddPin;
    }

    public String getWalletEntitlementPaymentAddPinTitle() {
        return walletEntitlementPaymentAddPinTitle;
    }

    public String getWalletEntitlementPaymentChangePin() {
        return walletEntitlementPaymentChangePin;
    }

    public String getWalletEntitlementPaymentEmpty() {
        return walletEntitlementPaymentEmpty;
    }

    public String getWalletEntitlementPaymentMethod() {
        return walletEntitlementPaymentMethod;
    }

    public String getWalletEntitlementPaymentReceipt() {
        return walletEntitlementPaymentReceipt;
    }

    public String getWalletEntitlementPurchaseTitle() {
        return walletEntitlementPurchaseTitle;
    }

    public String getWalletEntitlementScanTitle() {
        return walletEntitlementScanTitle;
    }

    public String getWalletEntitlementSpendingLimit() {
        return walletEntitlementSpendingLimit;
    }

    public String getWalletExpiredTitleVoiceOver() {
        return walletExpiredTitleVoiceOver;
    }

    public String getWalletFolioErrorMessage() {
        return walletFolioErrorMessage;
    }

    public String getWalletGeneralDone() {
        return walletGeneralDone;
    }

    public String getWalletGeneralEmail() {
        return walletGeneralEmail;
    }

    public String getWalletGeneralErrorMessage() {
        return walletGeneralErrorMessage;
    }

    public String getWalletGuestServicesTitle() {
        return walletGuestServicesTitle;
    }

    public String getWalletHomeLabelUsedExpired() {
        return walletHomeLabelUsedExpired;
    }

    public String getWalletHomeTilePaymentNoPrimaryContent() {
        return walletHomeTilePaymentNoPrimaryContent;
    }

    public String getWalletLoadErrorMessage() {
        return walletLoadErrorMessage;
    }

    public String getWalletManualScanEntitlementEnterTicketLabel() {
        return walletManualScanEntitlementEnterTicketLabel;
    }

    public String getWalletManualScanEntitlementEnterTicketLabelVoiceOver() {
        return walletManualScanEntitlementEnterTicketLabelVoiceOver;
    }

    public String getWalletManualScanEntitlementInlineError() {
        return walletManualScanEntitlementInlineError;
    }

    public String getWalletManualScanEntitlementInlineErrorVoiceOver() {
        return walletManualScanEntitlementInlineErrorVoiceOver;
    }

    public String getWalletPaymentAddCardVoiceOver() {
        return walletPaymentAddCardVoiceOver;
    }

    public String getWalletPaymentChoosePaymentSkip() {
        return walletPaymentChoosePaymentSkip;
    }

    public String getWalletPaymentChoosePrimaryCTA() {
        return walletPaymentChoosePrimaryCTA;
    }

    public String getWalletPaymentChoosePrimaryCTAVoiceOver() {
        return walletPaymentChoosePrimaryCTAVoiceOver;
    }

    public String getWalletPaymentChoosePrimaryError() {
        return walletPaymentChoosePrimaryError;
    }

    public String getWalletPaymentChoosePrimaryMessage() {
        return walletPaymentChoosePrimaryMessage;
    }

    public String getWalletPaymentChoosePrimaryMessageVoiceOver() {
        return walletPaymentChoosePrimaryMessageVoiceOver;
    }

    public String getWalletPaymentChoosePrimaryTitle() {
        return walletPaymentChoosePrimaryTitle;
    }

    public String getWalletPaymentChoosePrimaryTitleVoiceOver() {
        return walletPaymentChoosePrimaryTitleVoiceOver;
    }

    public String getWalletPaymentEditPaymentTitle() {
        return walletPaymentEditPaymentTitle;
    }

    public String getWalletPaymentManagePaymentError() {
        return walletPaymentManagePaymentError;
    }

    public String getWalletPaymentManagePaymentErrorVoiceOver() {
        return walletPaymentManagePaymentErrorVoiceOver;
    }

    public String getWalletPaymentManagePaymentTitleVoiceOver() {
        return walletPaymentManagePaymentTitleVoiceOver;
    }

    public String getWalletPaymentPinChangeTitle() {
        return walletPaymentPinChangeTitle;
    }

    public String getWalletPaymentSaveError() {
        return walletPaymentSaveError;
    }

    public String getWalletPaymentSaveSuccess() {
        return walletPaymentSaveSuccess;
    }

    public String getWalletPaymentSetupTitle() {
        return walletPaymentSetupTitle;
    }

    public String getWalletPaymentSkipAddPin() {
        return walletPaymentSkipAddPin;
    }

    /**
     * The header of the security code field of the card forms.
     */
    String walletPaymentEditPaymentSecurityCode;

    public String getWalletPaymentEditPaymentSecurityCode() {
        return walletPaymentEditPaymentSecurityCode;
    }

    public String getWalletPrimaryLabel() {
        return walletPrimaryLabel;
    }

    public String getWalletPurchaseTicketsContentBody() {
        return walletPurchaseTicketsContentBody;
    }

    public String getWalletPurchaseTicketsTitle() {
        return walletPurchaseTicketsTitle;
    }

    public String getWalletRequestError() {
        return walletRequestError;
    }

    public String getWalletScanAssignAddGuest() {
        return walletScanAssignAddGuest;
    }

    public String getWalletScanAssignAddGuestMessage() {
        return walletScanAssignAddGuestMessage;
    }

    public String getWalletScanAssignAddGuestMessageVoiceOver() {
        return walletScanAssignAddGuestMessageVoiceOver;
    }

    public String getWalletScanAssignAddGuestVoiceOver() {
        return walletScanAssignAddGuestVoiceOver;
    }

    public String getWalletScanAssignAssigned() {
        return walletScanAssignAssigned;
    }

    public String getWalletScanAssignAssignedFinish() {
        return walletScanAssignAssignedFinish;
    }

    public String getWalletScanAssignAssignedFinishVoiceOver() {
        return walletScanAssignAssignedFinishVoiceOver;
    }

    public String getWalletScanAssignAssignedVoiceOver() {
        return walletScanAssignAssignedVoiceOver;
    }

    public String getWalletScanAssignFirstNameInlineError() {
        return walletScanAssignFirstNameInlineError;
    }

    public String getWalletScanAssignFirstNameInlineErrorVoiceOver() {
        return walletScanAssignFirstNameInlineErrorVoiceOver;
    }

    public String getWalletScanAssignLastNameInlineError() {
        return walletScanAssignLastNameInlineError;
    }

    public String getWalletScanAssignLastNameInlineErrorVoiceOver() {
        return walletScanAssignLastNameInlineErrorVoiceOver;
    }

    public String getWalletScanAssignMessage() {
        return walletScanAssignMessage;
    }

    public String getWalletScanAssignMessageVoiceOver() {
        return walletScanAssignMessageVoiceOver;
    }

    public String getWalletScanAssignSaveError() {
        return walletScanAssignSaveError;
    }

    public String getWalletScanAssignTitle() {
        return walletScanAssignTitle;
    }

    public String getWalletScanAssignTravelPartyErrorNotLoading() {
        return walletScanAssignTravelPartyErrorNotLoading;
    }

    public String getWalletScanAssignTravelPartyErrorNotLoadingVoiceOver() {
        return walletScanAssignTravelPartyErrorNotLoadingVoiceOver;
    }

    public String getWalletScanCancelConfirmationMessage() {
        return walletScanCancelConfirmationMessage;
    }

    public String getWalletScanContentBody() {
        return walletScanContentBody;
    }

    public String getWalletScanEntitlementLoading() {
        return walletScanEntitlementLoading;
    }

    public String getWalletScanEntitlementsTitle() {
        return walletScanEntitlementsTitle;
    }

    public String getWalletScanEntitlementsTitleVoiceOver() {
        return walletScanEntitlementsTitleVoiceOver;
    }

    public String getWalletScanErrorAccountLocked() {
        return walletScanErrorAccountLocked;
    }

    public String getWalletScanErrorAllowAccess() {
        return walletScanErrorAllowAccess;
    }

    public String getWalletScanErrorAllowAccessVoiceOver() {
        return walletScanErrorAllowAccessVoiceOver;
    }

    public String getWalletScanErrorGeneral() {
        return walletScanErrorGeneral;
    }

    public String getWalletScanErrorInvalidLinkRegistered() {
        return walletScanErrorInvalidLinkRegistered;
    }

    public String getWalletScanErrorNoAccessMessage() {
        return walletScanErrorNoAccessMessage;
    }

    public String getWalletScanErrorNoAccessMessageVoiceOver() {
        return walletScanErrorNoAccessMessageVoiceOver;
    }

    public String getWalletScanErrorTooManyEntitlements() {
        return walletScanErrorTooManyEntitlements;
    }

    public String getWalletScanLinkError() {
        return walletScanLinkError;
    }

    public String getWalletScanManualEntry() {
        return walletScanManualEntry;
    }

    public String getWalletScanManualEntryValidateFailure() {
        return walletScanManualEntryValidateFailure;
    }

    public String getWalletScanManualEntryValidateFailureVoiceOver() {
        return walletScanManualEntryValidateFailureVoiceOver;
    }

    public String getWalletScanManualEntryValidateSuccess() {
        return walletScanManualEntryValidateSuccess;
    }

    public String getWalletScanTitle() {
        return walletScanTitle;
    }

    public String getWalletScanTransactionIdHeader() {
        return walletScanTransactionIdHeader;
    }

    public String getWalletScanTransactionIdInlineError() {
        return walletScanTransactionIdInlineError;
    }

    public String getWalletScanTransactionIdMessageVoiceOver() {
        return walletScanTransactionIdMessageVoiceOver;
    }

    public String getWalletScanTransactionIdTitle() {
        return walletScanTransactionIdTitle;
    }

    public String getWalletScanValidateFailure() {
        return walletScanValidateFailure;
    }

    public String getWalletScanValidateFailureMessage() {
        return walletScanValidateFailureMessage;
    }

    public String getWalletScanValidateFailureMessageVoiceOver() {
        return walletScanValidateFailureMessageVoiceOver;
    }

    public String getWalletScanValidateFailureVoiceOver() {
        return walletScanValidateFailureVoiceOver;
    }

    public String getWalletScanValidateSuccess() {
        return walletScanValidateSuccess;
    }

    public String getWalletSpendingLimitEditLimit() {
        return walletSpendingLimitEditLimit;
    }

    public String getWalletSpendingLimitEditSubheading() {
        return walletSpendingLimitEditSubheading;
    }

    public String getWalletSpendingLimitNoAccess() {
        return walletSpendingLimitNoAccess;
    }

    public String getWalletSpendingLimitNoLimit() {
        return walletSpendingLimitNoLimit;
    }

    public String getWalletSpendingLimitSetAlertCTA() {
        return walletSpendingLimitSetAlertCTA;
    }

    public String getWalletSpendingLimitSetAlertsMessage() {
        return walletSpendingLimitSetAlertsMessage;
    }

    public String getWalletSpendingLimitSetAlertsTitle() {
        return walletSpendingLimitSetAlertsTitle;
    }

    public String getWalletSpendingLimitTitle() {
        return walletSpendingLimitTitle;
    }

    public String getWalletTitleHome() {
        return walletTitleHome;
    }

    public String getWalletUsedExpiredEmpty() {
        return walletUsedExpiredEmpty;
    }

    public String getWalletUsedExpiredEmptyTitle() {
        return walletUsedExpiredEmptyTitle;
    }

    public String getWalletUsedExpiredEmptyTitleVoiceOver() {
        return walletUsedExpiredEmptyTitleVoiceOver;
    }

    public String getWalletUsedExpiredEmptyVoiceOver() {
        return walletUsedExpiredEmptyVoiceOver;
    }

    public String getWalletUsedExpiredEntitlementsQrTitle() {
        return walletUsedExpiredEntitlementsQrTitle;
    }

    public String getWalletUsedExpiredEntitlementsQrTitleVoiceOver() {
        return walletUsedExpiredEntitlementsQrTitleVoiceOver;
    }

    public String getWalletUsedExpiredTitle() {
        return walletUsedExpiredTitle;
    }

    public String getPriceDenomination() {
        return mPriceDenomination;
    }

    /** The primary card confirmation, its {0} taking the card's name. */
    public String getSu20(String cardLabel) {
        return su20 == null ? null : su20.replace("{0}", cardLabel == null ? "" : cardLabel);
    }

    String onBoardingAlertDialogDismiss;

    String onBoardingAlertDialogConfirmation;

    String onBoardingAlertDialogMessage;

    String onBoardingAlertDialogTitle;

    public String getOnBoardingAlertDialogTitle() {
        return onBoardingAlertDialogTitle;
    }

    public String getOnBoardingAlertDialogMessage() {
        return onBoardingAlertDialogMessage;
    }

    public String getOnBoardingAlertDialogConfirmation() {
        return onBoardingAlertDialogConfirmation;
    }

    public String getOnBoardingAlertDialogDismiss() {
        return onBoardingAlertDialogDismiss;
    }

    // Onboarding and sign-in prompt labels read by the onboarding pages and setup steps.
    String onBoardingScanTicketsCta1;
    String onBoardingScanTicketsCta1VoiceOver;
    String onBoardingScanTicketsSeries1ImageAltText;
    String onBoardingScanTicketsSeries1Message;
    String onBoardingScanTicketsSeries1MessageVoiceOver;
    String onBoardingScanTicketsSeries2ImageAltText;
    String onBoardingScanTicketsSeries2Message;
    String onBoardingScanTicketsSeries2MessageVoiceOver;
    String onBoardingScanTicketsSeries3ImageAltText;
    String onBoardingScanTicketsSeries3Message;
    String onBoardingScanTicketsSeries3MessageVoiceOver;
    String onBoardingScanTicketsTitle;
    String onBoardingScanTicketsTitleVoiceOver;
    String accountAuthenticateOAuthLoginCloseAlertDialogActionLeftAction;
    String accountAuthenticateOAuthLoginCloseAlertDialogActionRightAction;
    String onBoardingCreateAccountLogInSeries2ImageAltText;
    String onBoardingCreateAccountLoginCta1;
    String onBoardingCreateAccountLoginCta1VoiceOver;
    String onBoardingCreateAccountLoginCta2;
    String onBoardingCreateAccountLoginCta2VoiceOver;
    String onBoardingCreateAccountLoginSeries1ImageAltText;
    String onBoardingCreateAccountLoginSeries1Message;
    String onBoardingCreateAccountLoginSeries1MessageVoiceOver;
    String onBoardingCreateAccountLoginSeries2Message;
    String onBoardingCreateAccountLoginSeries2MessageVoiceOver;
    String onBoardingCreateAccountLoginSeries4ImageAltText;
    String onBoardingCreateAccountLoginSeries4Message;
    String onBoardingCreateAccountLoginSeries4MessageVoiceOver;
    String onBoardingCreateAccountLoginTitle;
    String onBoardingCreateAccountLoginTitleVoiceOver;
    String onBoardingLoadingImageAltText;
    String onBoardingLoadingMessage;
    String onBoardingLoadingMessageVoiceOver;
    String onBoardingLoadingTitle;
    String onBoardingLoadingTitleVoiceOver;
    String onBoardingLocationServicesAltText;
    String onBoardingLocationServicesCta1;
    String onBoardingLocationServicesCta1VoiceOver;
    String onBoardingLocationServicesCta2;
    String onBoardingLocationServicesCta2VoiceOver;
    String onBoardingLocationServicesMessage;
    String onBoardingLocationServicesMessageVoiceOver;
    String onBoardingLocationServicesTitle;
    String onBoardingLocationServicesTitleVoiceOver;
    String onBoardingPurchaseTicketsCta2;
    String onBoardingPurchaseTicketsCta2VoiceOver;
    String onBoardingPurchaseTicketsMessage;
    String onBoardingPurchaseTicketsMessageVoiceOver;
    String onBoardingPurchaseTicketsTitle;
    String onBoardingPurchaseTicketsTitleVoiceOver;
    String onBoardingSetupCta1;
    String onBoardingSetupCta1VoiceOver;
    String onBoardingSetupPaymentVoiceOver;
    String onBoardingSetupProgressBody;
    String onBoardingSetupProgressBodyVoiceOver;
    String onBoardingSetupProgressCompleteVoiceOver;
    String onBoardingSetupProgressHeader;
    String onBoardingSetupProgressHeaderVoiceOver;
    String onBoardingSetupProgressPayment;
    String onBoardingSetupProgressPin;
    String onBoardingSetupProgressPinVoiceOver;
    String onBoardingSetupProgressStepIncompleteVoiceOver;
    String onBoardingSetupProgressTicketsLinked;
    String onBoardingSetupProgressTicketsLinkedVoiceOver;
    String onBoardingSetupProgressTitle;
    String onBoardingTicketFoundAltText;
    String onBoardingTicketFoundMessage;
    String onBoardingTicketFoundMessageVoiceOver;
    String onBoardingTicketFoundTitle;
    String onBoardingTicketFoundTitleVoiceOver;
    String onBoardingTicketsFoundCta1;
    String onBoardingTicketsFoundCta1VoiceOver;
    String onBoardingTicketsNotFoundCta1;
    String onBoardingTicketsNotFoundCta1VoiceOver;
    String onBoardingTicketsNotFoundCta2;
    String onBoardingTicketsNotFoundCta2VoiceOver;
    String onBoardingTicketsNotFoundMessage;
    String onBoardingTicketsNotFoundMessageVoiceOver;
    String onBoardingTicketsNotFoundTitle;
    String onBoardingTicketsNotFoundTitleVoiceOver;
    String onboardingPurchaseTicketsCta1;
    String onboardingPurchaseTicketsCta1VoiceOver;

    public String getAccountAuthenticateOAuthLoginCloseAlertDialogActionLeftAction() {
        return accountAuthenticateOAuthLoginCloseAlertDialogActionLeftAction;
    }

    public String getAccountAuthenticateOAuthLoginCloseAlertDialogActionRightAction() {
        return accountAuthenticateOAuthLoginCloseAlertDialogActionRightAction;
    }

    public String getOnBoardingCreateAccountLogInSeries2ImageAltText() {
        return onBoardingCreateAccountLogInSeries2ImageAltText;
    }

    public String getOnBoardingCreateAccountLoginCta1() {
        return onBoardingCreateAccountLoginCta1;
    }

    public String getOnBoardingCreateAccountLoginCta1VoiceOver() {
        return onBoardingCreateAccountLoginCta1VoiceOver;
    }

    public String getOnBoardingCreateAccountLoginCta2() {
        return onBoardingCreateAccountLoginCta2;
    }

    public String getOnBoardingCreateAccountLoginCta2VoiceOver() {
        return onBoardingCreateAccountLoginCta2VoiceOver;
    }

    public String getOnBoardingCreateAccountLoginSeries1ImageAltText() {
        return onBoardingCreateAccountLoginSeries1ImageAltText;
    }

    public String getOnBoardingCreateAccountLoginSeries1Message() {
        return onBoardingCreateAccountLoginSeries1Message;
    }

    public String getOnBoardingCreateAccountLoginSeries1MessageVoiceOver() {
        return onBoardingCreateAccountLoginSeries1MessageVoiceOver;
    }

    public String getOnBoardingCreateAccountLoginSeries2Message() {
        return onBoardingCreateAccountLoginSeries2Message;
    }

    public String getOnBoardingCreateAccountLoginSeries2MessageVoiceOver() {
        return onBoardingCreateAccountLoginSeries2MessageVoiceOver;
    }

    public String getOnBoardingCreateAccountLoginSeries4ImageAltText() {
        return onBoardingCreateAccountLoginSeries4ImageAltText;
    }

    public String getOnBoardingCreateAccountLoginSeries4Message() {
        return onBoardingCreateAccountLoginSeries4Message;
    }

    public String getOnBoardingCreateAccountLoginSeries4MessageVoiceOver() {
        return onBoardingCreateAccountLoginSeries4MessageVoiceOver;
    }

    public String getOnBoardingCreateAccountLoginTitle() {
        return onBoardingCreateAccountLoginTitle;
    }

    public String getOnBoardingCreateAccountLoginTitleVoiceOver() {
        return onBoardingCreateAccountLoginTitleVoiceOver;
    }

    public String getOnBoardingLoadingImageAltText() {
        return onBoardingLoadingImageAltText;
    }

    public String getOnBoardingLoadingMessage() {
        return onBoardingLoadingMessage;
    }

    public String getOnBoardingLoadingMessageVoiceOver() {
        return onBoardingLoadingMessageVoiceOver;
    }

    public String getOnBoardingLoadingTitle() {
        return onBoardingLoadingTitle;
    }

    public String getOnBoardingLoadingTitleVoiceOver() {
        return onBoardingLoadingTitleVoiceOver;
    }

    public String getOnBoardingLocationServicesAltText() {
        return onBoardingLocationServicesAltText;
    }

    public String getOnBoardingLocationServicesCta1() {
        return onBoardingLocationServicesCta1;
    }

    public String getOnBoardingLocationServicesCta1VoiceOver() {
        return onBoardingLocationServicesCta1VoiceOver;
    }

    public String getOnBoardingLocationServicesCta2() {
        return onBoardingLocationServicesCta2;
    }

    public String getOnBoardingLocationServicesCta2VoiceOver() {
        return onBoardingLocationServicesCta2VoiceOver;
    }

    public String getOnBoardingLocationServicesMessage() {
        return onBoardingLocationServicesMessage;
    }

    public String getOnBoardingLocationServicesMessageVoiceOver() {
        return onBoardingLocationServicesMessageVoiceOver;
    }

    public String getOnBoardingLocationServicesTitle() {
        return onBoardingLocationServicesTitle;
    }

    public String getOnBoardingLocationServicesTitleVoiceOver() {
        return onBoardingLocationServicesTitleVoiceOver;
    }

    public String getOnBoardingPurchaseTicketsCta2() {
        return onBoardingPurchaseTicketsCta2;
    }

    public String getOnBoardingPurchaseTicketsCta2VoiceOver() {
        return onBoardingPurchaseTicketsCta2VoiceOver;
    }

    public String getOnBoardingPurchaseTicketsMessage() {
        return onBoardingPurchaseTicketsMessage;
    }

    public String getOnBoardingPurchaseTicketsMessageVoiceOver() {
        return onBoardingPurchaseTicketsMessageVoiceOver;
    }

    public String getOnBoardingPurchaseTicketsTitle() {
        return onBoardingPurchaseTicketsTitle;
    }

    public String getOnBoardingPurchaseTicketsTitleVoiceOver() {
        return onBoardingPurchaseTicketsTitleVoiceOver;
    }

    public String getOnBoardingSetupCta1() {
        return onBoardingSetupCta1;
    }

    public String getOnBoardingSetupCta1VoiceOver() {
        return onBoardingSetupCta1VoiceOver;
    }

    public String getOnBoardingSetupPaymentVoiceOver() {
        return onBoardingSetupPaymentVoiceOver;
    }

    public String getOnBoardingSetupProgressBody() {
        return onBoardingSetupProgressBody;
    }

    public String getOnBoardingSetupProgressBodyVoiceOver() {
        return onBoardingSetupProgressBodyVoiceOver;
    }

    public String getOnBoardingSetupProgressCompleteVoiceOver() {
        return onBoardingSetupProgressCompleteVoiceOver;
    }

    public String getOnBoardingSetupProgressHeader() {
        return onBoardingSetupProgressHeader;
    }

    public String getOnBoardingSetupProgressHeaderVoiceOver() {
        return onBoardingSetupProgressHeaderVoiceOver;
    }

    public String getOnBoardingSetupProgressPayment() {
        return onBoardingSetupProgressPayment;
    }

    public String getOnBoardingSetupProgressPin() {
        return onBoardingSetupProgressPin;
    }

    public String getOnBoardingSetupProgressPinVoiceOver() {
        return onBoardingSetupProgressPinVoiceOver;
    }

    public String getOnBoardingSetupProgressStepIncompleteVoiceOver() {
        return onBoardingSetupProgressStepIncompleteVoiceOver;
    }

    public String getOnBoardingSetupProgressTicketsLinked() {
        return onBoardingSetupProgressTicketsLinked;
    }

    public String getOnBoardingSetupProgressTicketsLinkedVoiceOver() {
        return onBoardingSetupProgressTicketsLinkedVoiceOver;
    }

    public String getOnBoardingSetupProgressTitle() {
        return onBoardingSetupProgressTitle;
    }

    public String getOnBoardingTicketFoundAltText() {
        return onBoardingTicketFoundAltText;
    }

    public String getOnBoardingTicketFoundMessage() {
        return onBoardingTicketFoundMessage;
    }

    public String getOnBoardingTicketFoundMessageVoiceOver() {
        return onBoardingTicketFoundMessageVoiceOver;
    }

    public String getOnBoardingTicketFoundTitle() {
        return onBoardingTicketFoundTitle;
    }

    public String getOnBoardingTicketFoundTitleVoiceOver() {
        return onBoardingTicketFoundTitleVoiceOver;
    }

    public String getOnBoardingTicketsFoundCta1() {
        return onBoardingTicketsFoundCta1;
    }

    public String getOnBoardingTicketsFoundCta1VoiceOver() {
        return onBoardingTicketsFoundCta1VoiceOver;
    }

    public String getOnBoardingTicketsNotFoundCta1() {
        return onBoardingTicketsNotFoundCta1;
    }

    public String getOnBoardingTicketsNotFoundCta1VoiceOver() {
        return onBoardingTicketsNotFoundCta1VoiceOver;
    }

    public String getOnBoardingTicketsNotFoundCta2() {
        return onBoardingTicketsNotFoundCta2;
    }

    public String getOnBoardingTicketsNotFoundCta2VoiceOver() {
        return onBoardingTicketsNotFoundCta2VoiceOver;
    }

    public String getOnBoardingTicketsNotFoundMessage() {
        return onBoardingTicketsNotFoundMessage;
    }

    public String getOnBoardingTicketsNotFoundMessageVoiceOver() {
        return onBoardingTicketsNotFoundMessageVoiceOver;
    }

    public String getOnBoardingTicketsNotFoundTitle() {
        return onBoardingTicketsNotFoundTitle;
    }

    public String getOnBoardingTicketsNotFoundTitleVoiceOver() {
        return onBoardingTicketsNotFoundTitleVoiceOver;
    }

    public String getOnboardingPurchaseTicketsCta1() {
        return onboardingPurchaseTicketsCta1;
    }

    public String getOnboardingPurchaseTicketsCta1VoiceOver() {
        return onboardingPurchaseTicketsCta1VoiceOver;
    }

    public String getOnBoardingScanTicketsCta1() {
        return onBoardingScanTicketsCta1;
    }

    public String getOnBoardingScanTicketsCta1VoiceOver() {
        return onBoardingScanTicketsCta1VoiceOver;
    }

    public String getOnBoardingScanTicketsSeries1ImageAltText() {
        return onBoardingScanTicketsSeries1ImageAltText;
    }

    public String getOnBoardingScanTicketsSeries1Message() {
        return onBoardingScanTicketsSeries1Message;
    }

    public String getOnBoardingScanTicketsSeries1MessageVoiceOver() {
        return onBoardingScanTicketsSeries1MessageVoiceOver;
    }

    public String getOnBoardingScanTicketsSeries2ImageAltText() {
        return onBoardingScanTicketsSeries2ImageAltText;
    }

    public String getOnBoardingScanTicketsSeries2Message() {
        return onBoardingScanTicketsSeries2Message;
    }

    public String getOnBoardingScanTicketsSeries2MessageVoiceOver() {
        return onBoardingScanTicketsSeries2MessageVoiceOver;
    }

    public String getOnBoardingScanTicketsSeries3ImageAltText() {
        return onBoardingScanTicketsSeries3ImageAltText;
    }

    public String getOnBoardingScanTicketsSeries3Message() {
        return onBoardingScanTicketsSeries3Message;
    }

    public String getOnBoardingScanTicketsSeries3MessageVoiceOver() {
        return onBoardingScanTicketsSeries3MessageVoiceOver;
    }

    public String getOnBoardingScanTicketsTitle() {
        return onBoardingScanTicketsTitle;
    }

    public String getOnBoardingScanTicketsTitleVoiceOver() {
        return onBoardingScanTicketsTitleVoiceOver;
    }

    // Sign-in (re-authentication) screen labels read by the explore part's login page and its binding.
    String accountAuthenticateOAuthLoginAltText;
    String accountAuthenticateOAuthLoginCta1;
    String accountAuthenticateOAuthLoginCta1VoiceOver;
    String accountAuthenticateOAuthLoginNoFirstNameVoiceOver;
    String accountAuthenticateOAuthLoginPasswordLabel;
    String accountAuthenticateOAuthLoginPasswordLabelVoiceOver;
    String accountAuthenticateOAuthLoginTitleNoFirstName;
    String accountAuthenticateOAuthLoginTitleVoiceOver;

    public String getAccountAuthenticateOAuthLoginAltText() {
        return accountAuthenticateOAuthLoginAltText;
    }

    public String getAccountAuthenticateOAuthLoginCta1() {
        return accountAuthenticateOAuthLoginCta1;
    }

    public String getAccountAuthenticateOAuthLoginCta1VoiceOver() {
        return accountAuthenticateOAuthLoginCta1VoiceOver;
    }

    public String getAccountAuthenticateOAuthLoginNoFirstNameVoiceOver() {
        return accountAuthenticateOAuthLoginNoFirstNameVoiceOver;
    }

    public String getAccountAuthenticateOAuthLoginPasswordLabel() {
        return accountAuthenticateOAuthLoginPasswordLabel;
    }

    public String getAccountAuthenticateOAuthLoginPasswordLabelVoiceOver() {
        return accountAuthenticateOAuthLoginPasswordLabelVoiceOver;
    }

    public String getAccountAuthenticateOAuthLoginTitleNoFirstName() {
        return accountAuthenticateOAuthLoginTitleNoFirstName;
    }

    /** The personal title's voice-over, "#FIRSTNAME#" replaced by the guest's first name. */
    public String getAccountAuthenticateOAuthLoginTitleVoiceOver(String firstName) {
        if (accountAuthenticateOAuthLoginTitleVoiceOver == null || firstName == null) {
            return accountAuthenticateOAuthLoginTitleVoiceOver;
        }
        return accountAuthenticateOAuthLoginTitleVoiceOver.replace("#FIRSTNAME#", firstName);
    }

    /**
     * The party member row's count of assigned items: {0} takes the number.
     */
    public String getPartyMemberAssignSecondaryText(int numAssigned) {
        return partyMemberAssignSecondaryText == null ? null : partyMemberAssignSecondaryText.replace("{0}", String.valueOf(numAssigned));
    }

    /**
     * The cart row's savings message: {0} takes the savings of the park tickets.
     */
    public String getSCSavingsMessageText(com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups groups) {
        return savingsText(groups.getTotalSavings());
    }

    public String getSCSavingsMessageText(com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups groups) {
        return savingsText(groups.getTotalPriceSavings());
    }

    public String getSCSavingsMessageText(com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.AddOnTicketGroups groups) {
        return savingsText(groups.getTotalSavings());
    }

    private String savingsText(BigDecimal savings) {
        return sCSavingText == null ? null : sCSavingText.replace("{0}", getFormattedPrice(savings));
    }

    /**
     * The flex pay copies of a park ticket row: {0} takes the tickets' price.
     */
    public String getFlexPayDownPaymentCopy(com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups groups) {
        return flexPayDownPaymentCopy == null ? null : flexPayDownPaymentCopy.replace("{0}", getFormattedPrice(groups.getTotalPrice()));
    }

    public String getFlexPayFinancedCopy(com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups groups) {
        return flexPayFinancedCopy == null ? null : flexPayFinancedCopy.replace("{0}", getFormattedPrice(groups.getTotalPrice()));
    }

    public String getPromoBPDetails() {
        return promoBPDetails;
    }
}
