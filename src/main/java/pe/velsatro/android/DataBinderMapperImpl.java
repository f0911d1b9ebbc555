/*
 * Maps Android layout resources to the binding classes that wrap their inflated views, so the
 * data-binding runtime can turn a tagged root view into a typed ViewDataBinding. A layout resource
 * id is first translated through a static table into a dense local number from 1 to 89. That
 * number picks one of two switch methods in blocks of 50, and the case there checks the root
 * view's tag string before constructing the binding. The reverse path, from tag string to resource
 * id, uses a separate hash table filled with the same 89 tag strings, and a small sparse array
 * turns numeric binding-variable ids back into their names. Every table is static and filled once
 * in a static initializer, so after class loading the lookups only read shared data.
 */
package pe.velsatro.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bindings.AccidentActivityBinding;
import bindings.OnbPrMainAbajoBinding;
import bindings.R7BcpCardBodyTripOnMapBinding;
import bindings.R7BcpReportRouteItemBinding;
import bindings.ReportMainBinding;
import bindings.RetDudasProblemasBinding;
import bindings.RetVerificaTuDestinoActivityBinding;
import bindings.OnbPrNoInternetForTreasuresBinding;
import bindings.R7BcpCardBodyTutorialBinding;
import bindings.R7BusCardBinding;
import bindings.ReportMapErrorBinding;
import bindings.RetEncontrasElLugarAlQueQueriasIrBinding;
import bindings.RetVerificarParteAbajoBinding;
import bindings.ActivityBinding;
import bindings.R3ConfLanguageBinding;
import bindings.R7BcpCardBodyWantMineBinding;
import bindings.R7DialogChooseCardBinding;
import bindings.ReportRouteErrorBinding;
import bindings.RetEscribeAlMenosBinding;
import bindings.RetVerificarParteFlotanteArribaBinding;
import bindings.AlertDialogBinding2;
import bindings.R3ConfSearchBinding;
import bindings.R7BcpCardFooterBinding;
import bindings.R7DialogPalmariResultBinding;
import bindings.ReportStopBinding;
import bindings.RetForShimmerItemAutoCompleteBinding;
import bindings.TaxiAlertDialogCancelOtherReasonBinding;
import bindings.AlertDialogRadioBtnsBinding;
import bindings.R3MainMenuBinding;
import bindings.R7BcpCardHeaderBinding;
import bindings.R7DialogReportBinding;
import bindings.ReportStreetClosedBinding;
import bindings.RetIrACalificarBinding;
import bindings.TaxiAlertDialogThanksForTravelBinding;
import bindings.AlertDialogRadioBtnsItemButtonBinding;
import bindings.R3RouteShapeBinding;
import bindings.R7BcpCardHintProblemsReportBinding;
import bindings.R7HiddenConfigBinding;
import bindings.ReportTaxiAlertdialogBinding;
import bindings.RetItemAutoCompleteBinding;
import bindings.TaxiAlertDialogTripFinishedBinding;
import bindings.ArpuAlarmActivityBinding;
import bindings.R3SearchButtonBinding;
import bindings.R7BcpCardHintWhereRechargeBinding;
import bindings.R7HiddenConfigDataItemBinding;
import bindings.ReportTaxiAlertdialogCallBinding;
import bindings.RetItemBusRtBinding;
import bindings.TaxiAlertDialogTripFinishedItemCostBinding;
import bindings.ArpuAlarmActivityIntermediateBinding;
import bindings.R5LoginDatosAdicionalesBinding;
import bindings.R7BcpCardMainBinding;
import bindings.R7ReportMainBinding;
import bindings.ReportTaxiBinding;
import bindings.RetItemBusRtQuestionBinding;
import bindings.TaxiAlertDialogTripStartedBinding;
import bindings.ClockDownTimerTwoUnitsBinding;
import bindings.R7AlertdialogBusBinding;
import bindings.R7BcpCardMapBinding;
import bindings.ReportAppBinding;
import bindings.ReportTroubledCollectorBinding;
import bindings.RetPreguntaTiempoRealBinding;
import bindings.TaxiAlertDialogWaitingBinding;
import bindings.GenericLoaderBinding;
import bindings.R7AlertdialogBusItemBinding;
import bindings.R7BcpCardPrizeItemBinding;
import bindings.ReportBullyngBinding;
import bindings.RetAlarmaActivadaActivityBinding;
import bindings.RetPreguntaUltimaBusquedaBinding;
import bindings.TaxiMainBinding;
import bindings.LineActivityBinding;
import bindings.R7BcpBtnItemBinding;
import bindings.R7BcpCardTutorialVideoItemBinding;
import bindings.ReportCardBinding;
import bindings.RetAlistateParaBajarBinding;
import bindings.RetRecibidoBinding;
import bindings.TrafficActivityBinding;
import bindings.LoginExtraUserDataBinding2;
import bindings.R7BcpCardBodyChooseTripBinding;
import bindings.R7BcpFormBinding;
import bindings.ReportContentSearchBinding;
import bindings.RetBuscarEnElMapaBinding;
import bindings.RetSiQuieresDarMasDetallesBinding;
import bindings.LoginMainBinding2;
import bindings.R7BcpCardBodyPrizesBinding;
import bindings.R7BcpReportPaymentItemBinding;
import bindings.ReportDontRespectFareBinding;
import bindings.RetCustomPlacePickerBinding;
import bindings.RetTesoroAnadidoBinding;
import bindings.OnbPrConexionRecuperadaBinding;

/**
 * Implements the library's mapper contract; each override answers one question the runtime asks:
 * which binding to build for a view and layout id, which layout id a tag string names, which name
 * a variable id has, and which other mappers to consult. Instances hold no fields of their own, so
 * any number of them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 89 without gaps, in the alphabetical order of the layout
   * names. Zero is left unused because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats anything not above zero as an unknown layout. A number from 1 to 50 must
   * have its case in internalGetViewDataBinder1 and one from 51 to 100 in
   * internalGetViewDataBinder2, since dispatch is by (number - 1) / 50.
   */
  private static final int LAYOUT_ACCIDENTACTIVITY = 1;

  private static final int LAYOUT_ACTIVITY = 2;

  private static final int LAYOUT_ALERTDIALOG = 3;

  private static final int LAYOUT_ALERTDIALOGRADIOBTNS = 4;

  private static final int LAYOUT_ALERTDIALOGRADIOBTNSITEMBUTTON = 5;

  private static final int LAYOUT_ARPUALARMACTIVITY = 6;

  private static final int LAYOUT_ARPUALARMACTIVITYINTERMEDIATE = 7;

  private static final int LAYOUT_CLOCKDOWNTIMERTWOUNITS = 8;

  private static final int LAYOUT_GENERICLOADER = 9;

  private static final int LAYOUT_LINEACTIVITY = 10;

  private static final int LAYOUT_LOGINEXTRAUSERDATA = 11;

  private static final int LAYOUT_LOGINMAIN = 12;

  private static final int LAYOUT_ONBPRCONEXIONRECUPERADA = 13;

  private static final int LAYOUT_ONBPRMAINABAJO = 14;

  private static final int LAYOUT_ONBPRNOINTERNETFORTREASURES = 15;

  private static final int LAYOUT_R3CONFLANGUAGE = 16;

  private static final int LAYOUT_R3CONFSEARCH = 17;

  private static final int LAYOUT_R3MAINMENU = 18;

  private static final int LAYOUT_R3ROUTESHAPE = 19;

  private static final int LAYOUT_R3SEARCHBUTTON = 20;

  private static final int LAYOUT_R5LOGINDATOSADICIONALES = 21;

  private static final int LAYOUT_R7ALERTDIALOGBUS = 22;

  private static final int LAYOUT_R7ALERTDIALOGBUSITEM = 23;

  private static final int LAYOUT_R7BCPBTNITEM = 24;

  private static final int LAYOUT_R7BCPCARDBODYCHOOSETRIP = 25;

  private static final int LAYOUT_R7BCPCARDBODYPRIZES = 26;

  private static final int LAYOUT_R7BCPCARDBODYTRIPONMAP = 27;

  private static final int LAYOUT_R7BCPCARDBODYTUTORIAL = 28;

  private static final int LAYOUT_R7BCPCARDBODYWANTMINE = 29;

  private static final int LAYOUT_R7BCPCARDFOOTER = 30;

  private static final int LAYOUT_R7BCPCARDHEADER = 31;

  private static final int LAYOUT_R7BCPCARDHINTPROBLEMSREPORT = 32;

  private static final int LAYOUT_R7BCPCARDHINTWHERERECHARGE = 33;

  private static final int LAYOUT_R7BCPCARDMAIN = 34;

  private static final int LAYOUT_R7BCPCARDMAP = 35;

  private static final int LAYOUT_R7BCPCARDPRIZEITEM = 36;

  private static final int LAYOUT_R7BCPCARDTUTORIALVIDEOITEM = 37;

  private static final int LAYOUT_R7BCPFORM = 38;

  private static final int LAYOUT_R7BCPREPORTPAYMENTITEM = 39;

  private static final int LAYOUT_R7BCPREPORTROUTEITEM = 40;

  private static final int LAYOUT_R7BUSCARD = 41;

  private static final int LAYOUT_R7DIALOGCHOOSECARD = 42;

  private static final int LAYOUT_R7DIALOGPALMARIRESULT = 43;

  private static final int LAYOUT_R7DIALOGREPORT = 44;

  private static final int LAYOUT_R7HIDDENCONFIG = 45;

  private static final int LAYOUT_R7HIDDENCONFIGDATAITEM = 46;

  private static final int LAYOUT_R7REPORTMAIN = 47;

  private static final int LAYOUT_REPORTAPP = 48;

  private static final int LAYOUT_REPORTBULLYNG = 49;

  /**
   * Fifty is the last number the first switch method can receive: (50 - 1) / 50 is 0, so
   * report_card is handled there.
   */
  private static final int LAYOUT_REPORTCARD = 50;

  /**
   * Fifty-one opens the second block: (51 - 1) / 50 is 1, so this and every later constant up to
   * 89 is served by internalGetViewDataBinder2.
   */
  private static final int LAYOUT_REPORTCONTENTSEARCH = 51;

  private static final int LAYOUT_REPORTDONTRESPECTFARE = 52;

  private static final int LAYOUT_REPORTMAIN = 53;

  private static final int LAYOUT_REPORTMAPERROR = 54;

  private static final int LAYOUT_REPORTROUTEERROR = 55;

  private static final int LAYOUT_REPORTSTOP = 56;

  private static final int LAYOUT_REPORTSTREETCLOSED = 57;

  private static final int LAYOUT_REPORTTAXI = 58;

  private static final int LAYOUT_REPORTTAXIALERTDIALOG = 59;

  private static final int LAYOUT_REPORTTAXIALERTDIALOGCALL = 60;

  private static final int LAYOUT_REPORTTROUBLEDCOLLECTOR = 61;

  private static final int LAYOUT_RETALARMAACTIVADAACTIVITY = 62;

  private static final int LAYOUT_RETALISTATEPARABAJAR = 63;

  private static final int LAYOUT_RETBUSCARENELMAPA = 64;

  private static final int LAYOUT_RETCUSTOMPLACEPICKER = 65;

  private static final int LAYOUT_RETDUDASPROBLEMAS = 66;

  private static final int LAYOUT_RETENCONTRASELLUGARALQUEQUERIASIR = 67;

  private static final int LAYOUT_RETESCRIBEALMENOS = 68;

  private static final int LAYOUT_RETFORSHIMMERITEMAUTOCOMPLETE = 69;

  private static final int LAYOUT_RETIRACALIFICAR = 70;

  private static final int LAYOUT_RETITEMAUTOCOMPLETE = 71;

  private static final int LAYOUT_RETITEMBUSRT = 72;

  private static final int LAYOUT_RETITEMBUSRTQUESTION = 73;

  private static final int LAYOUT_RETPREGUNTATIEMPOREAL = 74;

  private static final int LAYOUT_RETPREGUNTAULTIMABUSQUEDA = 75;

  private static final int LAYOUT_RETRECIBIDO = 76;

  private static final int LAYOUT_RETSIQUIERESDARMASDETALLES = 77;

  private static final int LAYOUT_RETTESOROANADIDO = 78;

  private static final int LAYOUT_RETVERIFICATUDESTINOACTIVITY = 79;

  private static final int LAYOUT_RETVERIFICARPARTEABAJO = 80;

  private static final int LAYOUT_RETVERIFICARPARTEFLOTANTEARRIBA = 81;

  private static final int LAYOUT_TAXIALERTDIALOGCANCELOTHERREASON = 82;

  private static final int LAYOUT_TAXIALERTDIALOGTHANKSFORTRAVEL = 83;

  private static final int LAYOUT_TAXIALERTDIALOGTRIPFINISHED = 84;

  private static final int LAYOUT_TAXIALERTDIALOGTRIPFINISHEDITEMCOST = 85;

  private static final int LAYOUT_TAXIALERTDIALOGTRIPSTARTED = 86;

  private static final int LAYOUT_TAXIALERTDIALOGWAITING = 87;

  private static final int LAYOUT_TAXIMAIN = 88;

  /**
   * Eighty-nine is the highest local number and matches the capacity given to both lookup tables
   * below. A layout added after it would take 90, which still falls in the second block because
   * (90 - 1) / 50 is 1.
   */
  private static final int LAYOUT_TRAFFICACTIVITY = 89;

  /**
   * Keys are the real R.layout resource ids, which are large and not contiguous, and values are
   * the dense local numbers above. A sparse array keeps that mapping compact and finds keys by
   * binary search over its sorted key array; the capacity of 89 covers exactly the entries put in
   * the static block, so it is filled without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // The static block runs once when the class is loaded, before any getDataBinder call can read
    // the table. Each resource id is put once; putting the same key twice would overwrite the
    // earlier value, so only the last local number given to a resource id would survive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accident_activity, LAYOUT_ACCIDENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity, LAYOUT_ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog, LAYOUT_ALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_radio_btns, LAYOUT_ALERTDIALOGRADIOBTNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_radio_btns_item_button, LAYOUT_ALERTDIALOGRADIOBTNSITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arpu_alarm_activity, LAYOUT_ARPUALARMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arpu_alarm_activity_intermediate, LAYOUT_ARPUALARMACTIVITYINTERMEDIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clock_down_timer_two_units, LAYOUT_CLOCKDOWNTIMERTWOUNITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_loader, LAYOUT_GENERICLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_activity, LAYOUT_LINEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_extra_user_data, LAYOUT_LOGINEXTRAUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_main, LAYOUT_LOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_pr_conexion_recuperada, LAYOUT_ONBPRCONEXIONRECUPERADA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_pr_main_abajo, LAYOUT_ONBPRMAINABAJO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onb_pr_no_internet_for_treasures, LAYOUT_ONBPRNOINTERNETFORTREASURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r3_conf_language, LAYOUT_R3CONFLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r3_conf_search, LAYOUT_R3CONFSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r3_main_menu, LAYOUT_R3MAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r3_route_shape, LAYOUT_R3ROUTESHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r3_search_button, LAYOUT_R3SEARCHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r5_login_datos_adicionales, LAYOUT_R5LOGINDATOSADICIONALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_alertdialog_bus, LAYOUT_R7ALERTDIALOGBUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_alertdialog_bus_item, LAYOUT_R7ALERTDIALOGBUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_btn_item, LAYOUT_R7BCPBTNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_body_choose_trip, LAYOUT_R7BCPCARDBODYCHOOSETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_body_prizes, LAYOUT_R7BCPCARDBODYPRIZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_body_trip_on_map, LAYOUT_R7BCPCARDBODYTRIPONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_body_tutorial, LAYOUT_R7BCPCARDBODYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_body_want_mine, LAYOUT_R7BCPCARDBODYWANTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_footer, LAYOUT_R7BCPCARDFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_header, LAYOUT_R7BCPCARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_hint_problems_report, LAYOUT_R7BCPCARDHINTPROBLEMSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_hint_where_recharge, LAYOUT_R7BCPCARDHINTWHERERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_main, LAYOUT_R7BCPCARDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_map, LAYOUT_R7BCPCARDMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_prize_item, LAYOUT_R7BCPCARDPRIZEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_card_tutorial_video_item, LAYOUT_R7BCPCARDTUTORIALVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_form, LAYOUT_R7BCPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_report_payment_item, LAYOUT_R7BCPREPORTPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bcp_report_route_item, LAYOUT_R7BCPREPORTROUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_bus_card, LAYOUT_R7BUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_dialog_choose_card, LAYOUT_R7DIALOGCHOOSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_dialog_palmari_result, LAYOUT_R7DIALOGPALMARIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_dialog_report, LAYOUT_R7DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_hidden_config, LAYOUT_R7HIDDENCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_hidden_config_data_item, LAYOUT_R7HIDDENCONFIGDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r7_report_main, LAYOUT_R7REPORTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_app, LAYOUT_REPORTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_bullyng, LAYOUT_REPORTBULLYNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_card, LAYOUT_REPORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_content_search, LAYOUT_REPORTCONTENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_dont_respect_fare, LAYOUT_REPORTDONTRESPECTFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_main, LAYOUT_REPORTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_map_error, LAYOUT_REPORTMAPERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_route_error, LAYOUT_REPORTROUTEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_stop, LAYOUT_REPORTSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_street_closed, LAYOUT_REPORTSTREETCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_taxi, LAYOUT_REPORTTAXI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_taxi_alertdialog, LAYOUT_REPORTTAXIALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_taxi_alertdialog_call, LAYOUT_REPORTTAXIALERTDIALOGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_troubled_collector, LAYOUT_REPORTTROUBLEDCOLLECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_alarma_activada_activity, LAYOUT_RETALARMAACTIVADAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_alistate_para_bajar, LAYOUT_RETALISTATEPARABAJAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_buscar_en_el_mapa, LAYOUT_RETBUSCARENELMAPA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_custom_place_picker, LAYOUT_RETCUSTOMPLACEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_dudas_problemas, LAYOUT_RETDUDASPROBLEMAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_encontras_el_lugar_al_que_querias_ir, LAYOUT_RETENCONTRASELLUGARALQUEQUERIASIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_escribe_al_menos, LAYOUT_RETESCRIBEALMENOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_for_shimmer_item_auto_complete, LAYOUT_RETFORSHIMMERITEMAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_ir_a_calificar, LAYOUT_RETIRACALIFICAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_item_auto_complete, LAYOUT_RETITEMAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_item_bus_rt, LAYOUT_RETITEMBUSRT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_item_bus_rt_question, LAYOUT_RETITEMBUSRTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_pregunta_tiempo_real, LAYOUT_RETPREGUNTATIEMPOREAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_pregunta_ultima_busqueda, LAYOUT_RETPREGUNTAULTIMABUSQUEDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_recibido, LAYOUT_RETRECIBIDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_si_quieres_dar_mas_detalles, LAYOUT_RETSIQUIERESDARMASDETALLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_tesoro_anadido, LAYOUT_RETTESOROANADIDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_verifica_tu_destino_activity, LAYOUT_RETVERIFICATUDESTINOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_verificar_parte_abajo, LAYOUT_RETVERIFICARPARTEABAJO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ret_verificar_parte_flotante_arriba, LAYOUT_RETVERIFICARPARTEFLOTANTEARRIBA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_alert_dialog_cancel_other_reason, LAYOUT_TAXIALERTDIALOGCANCELOTHERREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_alert_dialog_thanks_for_travel, LAYOUT_TAXIALERTDIALOGTHANKSFORTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_alert_dialog_trip_finished, LAYOUT_TAXIALERTDIALOGTRIPFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_alert_dialog_trip_finished_item_cost, LAYOUT_TAXIALERTDIALOGTRIPFINISHEDITEMCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_alert_dialog_trip_started, LAYOUT_TAXIALERTDIALOGTRIPSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_alert_dialog_waiting, LAYOUT_TAXIALERTDIALOGWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.taxi_main, LAYOUT_TAXIMAIN);
    // This is the 89th put, so the table now holds one resource id for every local number from 1
    // to 89, and each of those numbers has a case in one of the two switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.traffic_activity, LAYOUT_TRAFFICACTIVITY);
  }

  /**
   * Handles local numbers 1 to 50. Each case accepts the view only when its tag equals the exact
   * string for that layout, then builds that layout's binding class from the component and the
   * root view. A matching number with a different tag ends in IllegalArgumentException naming the
   * layout and the tag received, rather than a binding of the wrong type. A number without a case
   * here falls through the switch to null.
   */
  private ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch is on the local number, not on the resource id, so the case labels are the small
    // compile-time constants declared above.
    switch(localizedLayoutId) {
      // Every case follows the same three steps: compare the tag, construct on a match, throw on a
      // mismatch; none falls through to the next case, because each branch either returns or
      // throws.
      case  LAYOUT_ACCIDENTACTIVITY: {
        // equals is called on the string literal, so a tag that is not a String, or a string with
        // any other suffix, simply compares false and leads to the throw below instead of a
        // ClassCastException or NullPointerException.
        if ("layout/accident_activity_0".equals(tag)) {
          return new AccidentActivityBinding(component, view);
        }
        // Reached only when the number matched this layout but the tag did not, for example when a
        // view inflated from another layout is passed together with this layout's resource id.
        throw new IllegalArgumentException("The tag for accident_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITY: {
        if ("layout/activity_0".equals(tag)) {
          return new ActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOG: {
        if ("layout/alert_dialog_0".equals(tag)) {
          // The class built for alert_dialog is AlertDialogBinding2; the pairing of layout and
          // class lives only in this case and its import, so renaming either side means editing
          // here as well.
          return new AlertDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGRADIOBTNS: {
        if ("layout/alert_dialog_radio_btns_0".equals(tag)) {
          return new AlertDialogRadioBtnsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_radio_btns is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGRADIOBTNSITEMBUTTON: {
        if ("layout/alert_dialog_radio_btns_item_button_0".equals(tag)) {
          return new AlertDialogRadioBtnsItemButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_radio_btns_item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ARPUALARMACTIVITY: {
        if ("layout/arpu_alarm_activity_0".equals(tag)) {
          return new ArpuAlarmActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for arpu_alarm_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ARPUALARMACTIVITYINTERMEDIATE: {
        if ("layout/arpu_alarm_activity_intermediate_0".equals(tag)) {
          return new ArpuAlarmActivityIntermediateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for arpu_alarm_activity_intermediate is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOCKDOWNTIMERTWOUNITS: {
        if ("layout/clock_down_timer_two_units_0".equals(tag)) {
          return new ClockDownTimerTwoUnitsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for clock_down_timer_two_units is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERICLOADER: {
        if ("layout/generic_loader_0".equals(tag)) {
          return new GenericLoaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_LINEACTIVITY: {
        if ("layout/line_activity_0".equals(tag)) {
          return new LineActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for line_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINEXTRAUSERDATA: {
        if ("layout/login_extra_user_data_0".equals(tag)) {
          // As with alert_dialog, login_extra_user_data and login_main in the next case are paired
          // with classes whose names end in 2; the case, not any naming rule, fixes which class
          // each layout gets.
          return new LoginExtraUserDataBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for login_extra_user_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINMAIN: {
        if ("layout/login_main_0".equals(tag)) {
          return new LoginMainBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for login_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBPRCONEXIONRECUPERADA: {
        if ("layout/onb_pr_conexion_recuperada_0".equals(tag)) {
          return new OnbPrConexionRecuperadaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onb_pr_conexion_recuperada is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBPRMAINABAJO: {
        if ("layout/onb_pr_main_abajo_0".equals(tag)) {
          return new OnbPrMainAbajoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onb_pr_main_abajo is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBPRNOINTERNETFORTREASURES: {
        if ("layout/onb_pr_no_internet_for_treasures_0".equals(tag)) {
          return new OnbPrNoInternetForTreasuresBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onb_pr_no_internet_for_treasures is invalid. Received: " + tag);
      }
      case  LAYOUT_R3CONFLANGUAGE: {
        if ("layout/r3_conf_language_0".equals(tag)) {
          return new R3ConfLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r3_conf_language is invalid. Received: " + tag);
      }
      case  LAYOUT_R3CONFSEARCH: {
        if ("layout/r3_conf_search_0".equals(tag)) {
          return new R3ConfSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r3_conf_search is invalid. Received: " + tag);
      }
      case  LAYOUT_R3MAINMENU: {
        if ("layout/r3_main_menu_0".equals(tag)) {
          return new R3MainMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r3_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_R3ROUTESHAPE: {
        if ("layout/r3_route_shape_0".equals(tag)) {
          return new R3RouteShapeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r3_route_shape is invalid. Received: " + tag);
      }
      case  LAYOUT_R3SEARCHBUTTON: {
        if ("layout/r3_search_button_0".equals(tag)) {
          return new R3SearchButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r3_search_button is invalid. Received: " + tag);
      }
      case  LAYOUT_R5LOGINDATOSADICIONALES: {
        if ("layout/r5_login_datos_adicionales_0".equals(tag)) {
          return new R5LoginDatosAdicionalesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r5_login_datos_adicionales is invalid. Received: " + tag);
      }
      case  LAYOUT_R7ALERTDIALOGBUS: {
        if ("layout/r7_alertdialog_bus_0".equals(tag)) {
          return new R7AlertdialogBusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_alertdialog_bus is invalid. Received: " + tag);
      }
      case  LAYOUT_R7ALERTDIALOGBUSITEM: {
        if ("layout/r7_alertdialog_bus_item_0".equals(tag)) {
          return new R7AlertdialogBusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_alertdialog_bus_item is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPBTNITEM: {
        if ("layout/r7_bcp_btn_item_0".equals(tag)) {
          return new R7BcpBtnItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_btn_item is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDBODYCHOOSETRIP: {
        if ("layout/r7_bcp_card_body_choose_trip_0".equals(tag)) {
          return new R7BcpCardBodyChooseTripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_body_choose_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDBODYPRIZES: {
        if ("layout/r7_bcp_card_body_prizes_0".equals(tag)) {
          return new R7BcpCardBodyPrizesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_body_prizes is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDBODYTRIPONMAP: {
        if ("layout/r7_bcp_card_body_trip_on_map_0".equals(tag)) {
          return new R7BcpCardBodyTripOnMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_body_trip_on_map is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDBODYTUTORIAL: {
        if ("layout/r7_bcp_card_body_tutorial_0".equals(tag)) {
          return new R7BcpCardBodyTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_body_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDBODYWANTMINE: {
        if ("layout/r7_bcp_card_body_want_mine_0".equals(tag)) {
          return new R7BcpCardBodyWantMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_body_want_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDFOOTER: {
        if ("layout/r7_bcp_card_footer_0".equals(tag)) {
          return new R7BcpCardFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDHEADER: {
        if ("layout/r7_bcp_card_header_0".equals(tag)) {
          return new R7BcpCardHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_header is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDHINTPROBLEMSREPORT: {
        if ("layout/r7_bcp_card_hint_problems_report_0".equals(tag)) {
          return new R7BcpCardHintProblemsReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_hint_problems_report is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDHINTWHERERECHARGE: {
        if ("layout/r7_bcp_card_hint_where_recharge_0".equals(tag)) {
          return new R7BcpCardHintWhereRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_hint_where_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDMAIN: {
        if ("layout/r7_bcp_card_main_0".equals(tag)) {
          return new R7BcpCardMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_main is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDMAP: {
        if ("layout/r7_bcp_card_map_0".equals(tag)) {
          return new R7BcpCardMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_map is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDPRIZEITEM: {
        if ("layout/r7_bcp_card_prize_item_0".equals(tag)) {
          return new R7BcpCardPrizeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_prize_item is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPCARDTUTORIALVIDEOITEM: {
        if ("layout/r7_bcp_card_tutorial_video_item_0".equals(tag)) {
          return new R7BcpCardTutorialVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_card_tutorial_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPFORM: {
        if ("layout/r7_bcp_form_0".equals(tag)) {
          return new R7BcpFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_form is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPREPORTPAYMENTITEM: {
        if ("layout/r7_bcp_report_payment_item_0".equals(tag)) {
          return new R7BcpReportPaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_report_payment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BCPREPORTROUTEITEM: {
        if ("layout/r7_bcp_report_route_item_0".equals(tag)) {
          return new R7BcpReportRouteItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bcp_report_route_item is invalid. Received: " + tag);
      }
      case  LAYOUT_R7BUSCARD: {
        if ("layout/r7_bus_card_0".equals(tag)) {
          return new R7BusCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_bus_card is invalid. Received: " + tag);
      }
      case  LAYOUT_R7DIALOGCHOOSECARD: {
        if ("layout/r7_dialog_choose_card_0".equals(tag)) {
          return new R7DialogChooseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_dialog_choose_card is invalid. Received: " + tag);
      }
      case  LAYOUT_R7DIALOGPALMARIRESULT: {
        if ("layout/r7_dialog_palmari_result_0".equals(tag)) {
          return new R7DialogPalmariResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_dialog_palmari_result is invalid. Received: " + tag);
      }
      case  LAYOUT_R7DIALOGREPORT: {
        if ("layout/r7_dialog_report_0".equals(tag)) {
          return new R7DialogReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_dialog_report is invalid. Received: " + tag);
      }
      case  LAYOUT_R7HIDDENCONFIG: {
        if ("layout/r7_hidden_config_0".equals(tag)) {
          return new R7HiddenConfigBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_hidden_config is invalid. Received: " + tag);
      }
      case  LAYOUT_R7HIDDENCONFIGDATAITEM: {
        if ("layout/r7_hidden_config_data_item_0".equals(tag)) {
          return new R7HiddenConfigDataItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_hidden_config_data_item is invalid. Received: " + tag);
      }
      case  LAYOUT_R7REPORTMAIN: {
        if ("layout/r7_report_main_0".equals(tag)) {
          return new R7ReportMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for r7_report_main is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTAPP: {
        if ("layout/report_app_0".equals(tag)) {
          return new ReportAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_app is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTBULLYNG: {
        if ("layout/report_bullyng_0".equals(tag)) {
          return new ReportBullyngBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_bullyng is invalid. Received: " + tag);
      }
      // Report card holds local number 50, the final case this method can receive; getDataBinder
      // sends 51 and above to the second method.
      case  LAYOUT_REPORTCARD: {
        if ("layout/report_card_0".equals(tag)) {
          return new ReportCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_card is invalid. Received: " + tag);
      }
    }
    // Null here means the number lay in the 1 to 50 block but had no case; getDataBinder passes
    // that null straight back to its caller. With the present table every number from 1 to 50 has
    // a case, so this line is not reached from getDataBinder.
    return null;
  }

  /**
   * Handles local numbers 51 to 89 with the same pattern as the first method: an exact tag match
   * builds the binding, a mismatch throws IllegalArgumentException naming the layout, and a number
   * without a case returns null.
   */
  private ViewDataBinding internalGetViewDataBinder2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second block; its number 51 gives (51 - 1) / 50 = 1 in getDataBinder,
      // which is what routes it here.
      case  LAYOUT_REPORTCONTENTSEARCH: {
        if ("layout/report_content_search_0".equals(tag)) {
          return new ReportContentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_content_search is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTDONTRESPECTFARE: {
        if ("layout/report_dont_respect_fare_0".equals(tag)) {
          return new ReportDontRespectFareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_dont_respect_fare is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTMAIN: {
        if ("layout/report_main_0".equals(tag)) {
          return new ReportMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_main is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTMAPERROR: {
        if ("layout/report_map_error_0".equals(tag)) {
          return new ReportMapErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_map_error is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTROUTEERROR: {
        if ("layout/report_route_error_0".equals(tag)) {
          return new ReportRouteErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_route_error is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTSTOP: {
        if ("layout/report_stop_0".equals(tag)) {
          return new ReportStopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTSTREETCLOSED: {
        if ("layout/report_street_closed_0".equals(tag)) {
          return new ReportStreetClosedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_street_closed is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTTAXI: {
        if ("layout/report_taxi_0".equals(tag)) {
          return new ReportTaxiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_taxi is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTTAXIALERTDIALOG: {
        if ("layout/report_taxi_alertdialog_0".equals(tag)) {
          return new ReportTaxiAlertdialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_taxi_alertdialog is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTTAXIALERTDIALOGCALL: {
        if ("layout/report_taxi_alertdialog_call_0".equals(tag)) {
          return new ReportTaxiAlertdialogCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_taxi_alertdialog_call is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTTROUBLEDCOLLECTOR: {
        if ("layout/report_troubled_collector_0".equals(tag)) {
          return new ReportTroubledCollectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_troubled_collector is invalid. Received: " + tag);
      }
      case  LAYOUT_RETALARMAACTIVADAACTIVITY: {
        if ("layout/ret_alarma_activada_activity_0".equals(tag)) {
          return new RetAlarmaActivadaActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_alarma_activada_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RETALISTATEPARABAJAR: {
        if ("layout/ret_alistate_para_bajar_0".equals(tag)) {
          return new RetAlistateParaBajarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_alistate_para_bajar is invalid. Received: " + tag);
      }
      case  LAYOUT_RETBUSCARENELMAPA: {
        if ("layout/ret_buscar_en_el_mapa_0".equals(tag)) {
          return new RetBuscarEnElMapaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_buscar_en_el_mapa is invalid. Received: " + tag);
      }
      case  LAYOUT_RETCUSTOMPLACEPICKER: {
        if ("layout/ret_custom_place_picker_0".equals(tag)) {
          return new RetCustomPlacePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_custom_place_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_RETDUDASPROBLEMAS: {
        if ("layout/ret_dudas_problemas_0".equals(tag)) {
          return new RetDudasProblemasBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_dudas_problemas is invalid. Received: " + tag);
      }
      case  LAYOUT_RETENCONTRASELLUGARALQUEQUERIASIR: {
        if ("layout/ret_encontras_el_lugar_al_que_querias_ir_0".equals(tag)) {
          return new RetEncontrasElLugarAlQueQueriasIrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_encontras_el_lugar_al_que_querias_ir is invalid. Received: " + tag);
      }
      case  LAYOUT_RETESCRIBEALMENOS: {
        if ("layout/ret_escribe_al_menos_0".equals(tag)) {
          return new RetEscribeAlMenosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_escribe_al_menos is invalid. Received: " + tag);
      }
      case  LAYOUT_RETFORSHIMMERITEMAUTOCOMPLETE: {
        if ("layout/ret_for_shimmer_item_auto_complete_0".equals(tag)) {
          return new RetForShimmerItemAutoCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_for_shimmer_item_auto_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_RETIRACALIFICAR: {
        if ("layout/ret_ir_a_calificar_0".equals(tag)) {
          return new RetIrACalificarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_ir_a_calificar is invalid. Received: " + tag);
      }
      case  LAYOUT_RETITEMAUTOCOMPLETE: {
        if ("layout/ret_item_auto_complete_0".equals(tag)) {
          return new RetItemAutoCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_item_auto_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_RETITEMBUSRT: {
        if ("layout/ret_item_bus_rt_0".equals(tag)) {
          return new RetItemBusRtBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_item_bus_rt is invalid. Received: " + tag);
      }
      case  LAYOUT_RETITEMBUSRTQUESTION: {
        if ("layout/ret_item_bus_rt_question_0".equals(tag)) {
          return new RetItemBusRtQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_item_bus_rt_question is invalid. Received: " + tag);
      }
      case  LAYOUT_RETPREGUNTATIEMPOREAL: {
        if ("layout/ret_pregunta_tiempo_real_0".equals(tag)) {
          return new RetPreguntaTiempoRealBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_pregunta_tiempo_real is invalid. Received: " + tag);
      }
      case  LAYOUT_RETPREGUNTAULTIMABUSQUEDA: {
        if ("layout/ret_pregunta_ultima_busqueda_0".equals(tag)) {
          return new RetPreguntaUltimaBusquedaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_pregunta_ultima_busqueda is invalid. Received: " + tag);
      }
      case  LAYOUT_RETRECIBIDO: {
        if ("layout/ret_recibido_0".equals(tag)) {
          return new RetRecibidoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_recibido is invalid. Received: " + tag);
      }
      case  LAYOUT_RETSIQUIERESDARMASDETALLES: {
        if ("layout/ret_si_quieres_dar_mas_detalles_0".equals(tag)) {
          return new RetSiQuieresDarMasDetallesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_si_quieres_dar_mas_detalles is invalid. Received: " + tag);
      }
      case  LAYOUT_RETTESOROANADIDO: {
        if ("layout/ret_tesoro_anadido_0".equals(tag)) {
          return new RetTesoroAnadidoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_tesoro_anadido is invalid. Received: " + tag);
      }
      case  LAYOUT_RETVERIFICATUDESTINOACTIVITY: {
        if ("layout/ret_verifica_tu_destino_activity_0".equals(tag)) {
          return new RetVerificaTuDestinoActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_verifica_tu_destino_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RETVERIFICARPARTEABAJO: {
        if ("layout/ret_verificar_parte_abajo_0".equals(tag)) {
          return new RetVerificarParteAbajoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_verificar_parte_abajo is invalid. Received: " + tag);
      }
      case  LAYOUT_RETVERIFICARPARTEFLOTANTEARRIBA: {
        if ("layout/ret_verificar_parte_flotante_arriba_0".equals(tag)) {
          return new RetVerificarParteFlotanteArribaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ret_verificar_parte_flotante_arriba is invalid. Received: " + tag);
      }
      case  LAYOUT_TAXIALERTDIALOGCANCELOTHERREASON: {
        if ("layout/taxi_alert_dialog_cancel_other_reason_0".equals(tag)) {
          return new TaxiAlertDialogCancelOtherReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for taxi_alert_dialog_cancel_other_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_TAXIALERTDIALOGTHANKSFORTRAVEL: {
        if ("layout/taxi_alert_dialog_thanks_for_travel_0".equals(tag)) {
          return new TaxiAlertDialogThanksForTravelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for taxi_alert_dialog_thanks_for_travel is invalid. Received: " + tag);
      }
      case  LAYOUT_TAXIALERTDIALOGTRIPFINISHED: {
        if ("layout/taxi_alert_dialog_trip_finished_0".equals(tag)) {
          return new TaxiAlertDialogTripFinishedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for taxi_alert_dialog_trip_finished is invalid. Received: " + tag);
      }
      case  LAYOUT_TAXIALERTDIALOGTRIPFINISHEDITEMCOST: {
        if ("layout/taxi_alert_dialog_trip_finished_item_cost_0".equals(tag)) {
          return new TaxiAlertDialogTripFinishedItemCostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for taxi_alert_dialog_trip_finished_item_cost is invalid. Received: " + tag);
      }
      case  LAYOUT_TAXIALERTDIALOGTRIPSTARTED: {
        if ("layout/taxi_alert_dialog_trip_started_0".equals(tag)) {
          return new TaxiAlertDialogTripStartedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for taxi_alert_dialog_trip_started is invalid. Received: " + tag);
      }
      case  LAYOUT_TAXIALERTDIALOGWAITING: {
        if ("layout/taxi_alert_dialog_waiting_0".equals(tag)) {
          return new TaxiAlertDialogWaitingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for taxi_alert_dialog_waiting is invalid. Received: " + tag);
      }
      case  LAYOUT_TAXIMAIN: {
        if ("layout/taxi_main_0".equals(tag)) {
          return new TaxiMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for taxi_main is invalid. Received: " + tag);
      }
      // Traffic activity holds 89, the highest local number in use. A new layout needs its
      // constant, its resource-id entry, its tag entry and a case here; once numbers pass 100 the
      // quotient becomes 2, which getDataBinder has no case for.
      case  LAYOUT_TRAFFICACTIVITY: {
        if ("layout/traffic_activity_0".equals(tag)) {
          return new TrafficActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for traffic_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for a number above 50 without a case here; every number from 51 to 89 has one,
    // so getDataBinder does not reach this line with the present table.
    return null;
  }

  /**
   * Builds the binding for a single-root layout. The resource id is translated to a local number;
   * zero, meaning the layout is not in this table, returns null. Otherwise the root view must
   * carry a tag, and the number selects the switch method. Example: a resource id mapped to 62
   * gives (62 - 1) / 50 = 1, so internalGetViewDataBinder2 checks the tag against the
   * ret_alarma_activada_activity string and builds RetAlarmaActivadaActivityBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id that was never put, which is why local numbers
    // start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only strictly positive numbers are dispatched; every value stored in the table lies between
    // 1 and 89, so a listed layout always passes this test.
    if(localizedLayoutId > 0) {
      // Read once and passed down, so the null check and the per-layout string comparison see the
      // same value; the view itself must be non-null, as getTag is called on it directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here with a plain RuntimeException before dispatch; without
        // this check the per-layout comparison would still fail, but with an
        // IllegalArgumentException that names the layout and prints the tag as null.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Local numbers 1 to 50: (1 - 1) / 50 and (50 - 1) / 50 both give 0.
        case 0: {
          return internalGetViewDataBinder1(component, view, localizedLayoutId, tag);
        }
        // Local numbers 51 to 100 give 1; only 51 to 89 are in use.
        case 1: {
          return internalGetViewDataBinder2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the quotient matches neither case, which would need a local number above
    // 100.
    return null;
  }

  /**
   * Variant for layouts whose root is several views, taking the tag from the first view. A null or
   * empty array returns null at once, an unknown resource id returns null, and a listed id with an
   * untagged first view throws. No layout here has a multi-view case to build, so every path that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method; 0 means the resource id is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked only for listed layouts; an unknown id skips the check and returns null
    // even when the first view has no tag.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup used when only a tag string is known: returns the R.layout id registered for
   * that exact string, or 0 when the string is null or not registered. Example:
   * "layout/taxi_main_0" yields R.layout.taxi_main, while "layout/taxi_main_1" yields 0 because
   * keys are matched whole.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return keeps a null tag out of the lookup and
    // gives 0 directly.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first loads that nested class and runs its
    // static block, so the hash table is built only when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes tmpVal only when it is non-null, so an unregistered tag returns 0
    // rather than throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id back into its name through InnerBrLookup. Ids 0 to 5 are
   * registered; SparseArray.get returns null for any other id, and that null is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, the first call here loads InnerBrLookup and fills its array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Declares the mappers this one depends on, so the library's base-adapters mapper can answer
   * lookups for layouts and variable ids not listed here. A new list and a new mapper instance are
   * created on every call; nothing is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name as this one, so an import would
    // clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from numeric binding-variable id to variable name, read only by
   * convertBrIdToString. As a nested static class it is initialized on first access rather than
   * together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the six ids 0 to 5 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all", the data-binding library's name for the id that stands for every
      // variable at once; the remaining five ids name one variable each, in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "choferName");
      sKeys.put(2, "etaFormatted");
      sKeys.put(3, "formattedPriceText");
      sKeys.put(4, "reportListener");
      sKeys.put(5, "taxiBrand");
    }
  }

  /**
   * Holds the table from tag string to R.layout id for getLayoutId. Its 89 keys are the same
   * strings the switch methods compare tags against, so a tag accepted by getDataBinder also
   * resolves here as long as both lists are edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 89 becomes a table of
     * 128 buckets with a resize threshold of 96, so all 89 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Each key has the form "layout/<name>_0", the same string checked in that layout's switch
      // case, and each value is a resource id that is also a key of INTERNAL_LAYOUT_ID_LOOKUP, so
      // the two tables chain from tag to resource id to local number.
      sKeys.put("layout/accident_activity_0", R.layout.accident_activity);
      sKeys.put("layout/activity_0", R.layout.activity);
      sKeys.put("layout/alert_dialog_0", R.layout.alert_dialog);
      sKeys.put("layout/alert_dialog_radio_btns_0", R.layout.alert_dialog_radio_btns);
      sKeys.put("layout/alert_dialog_radio_btns_item_button_0", R.layout.alert_dialog_radio_btns_item_button);
      sKeys.put("layout/arpu_alarm_activity_0", R.layout.arpu_alarm_activity);
      sKeys.put("layout/arpu_alarm_activity_intermediate_0", R.layout.arpu_alarm_activity_intermediate);
      sKeys.put("layout/clock_down_timer_two_units_0", R.layout.clock_down_timer_two_units);
      sKeys.put("layout/generic_loader_0", R.layout.generic_loader);
      sKeys.put("layout/line_activity_0", R.layout.line_activity);
      sKeys.put("layout/login_extra_user_data_0", R.layout.login_extra_user_data);
      sKeys.put("layout/login_main_0", R.layout.login_main);
      sKeys.put("layout/onb_pr_conexion_recuperada_0", R.layout.onb_pr_conexion_recuperada);
      sKeys.put("layout/onb_pr_main_abajo_0", R.layout.onb_pr_main_abajo);
      sKeys.put("layout/onb_pr_no_internet_for_treasures_0", R.layout.onb_pr_no_internet_for_treasures);
      sKeys.put("layout/r3_conf_language_0", R.layout.r3_conf_language);
      sKeys.put("layout/r3_conf_search_0", R.layout.r3_conf_search);
      sKeys.put("layout/r3_main_menu_0", R.layout.r3_main_menu);
      sKeys.put("layout/r3_route_shape_0", R.layout.r3_route_shape);
      sKeys.put("layout/r3_search_button_0", R.layout.r3_search_button);
      sKeys.put("layout/r5_login_datos_adicionales_0", R.layout.r5_login_datos_adicionales);
      sKeys.put("layout/r7_alertdialog_bus_0", R.layout.r7_alertdialog_bus);
      sKeys.put("layout/r7_alertdialog_bus_item_0", R.layout.r7_alertdialog_bus_item);
      sKeys.put("layout/r7_bcp_btn_item_0", R.layout.r7_bcp_btn_item);
      sKeys.put("layout/r7_bcp_card_body_choose_trip_0", R.layout.r7_bcp_card_body_choose_trip);
      sKeys.put("layout/r7_bcp_card_body_prizes_0", R.layout.r7_bcp_card_body_prizes);
      sKeys.put("layout/r7_bcp_card_body_trip_on_map_0", R.layout.r7_bcp_card_body_trip_on_map);
      sKeys.put("layout/r7_bcp_card_body_tutorial_0", R.layout.r7_bcp_card_body_tutorial);
      sKeys.put("layout/r7_bcp_card_body_want_mine_0", R.layout.r7_bcp_card_body_want_mine);
      sKeys.put("layout/r7_bcp_card_footer_0", R.layout.r7_bcp_card_footer);
      sKeys.put("layout/r7_bcp_card_header_0", R.layout.r7_bcp_card_header);
      sKeys.put("layout/r7_bcp_card_hint_problems_report_0", R.layout.r7_bcp_card_hint_problems_report);
      sKeys.put("layout/r7_bcp_card_hint_where_recharge_0", R.layout.r7_bcp_card_hint_where_recharge);
      sKeys.put("layout/r7_bcp_card_main_0", R.layout.r7_bcp_card_main);
      sKeys.put("layout/r7_bcp_card_map_0", R.layout.r7_bcp_card_map);
      sKeys.put("layout/r7_bcp_card_prize_item_0", R.layout.r7_bcp_card_prize_item);
      sKeys.put("layout/r7_bcp_card_tutorial_video_item_0", R.layout.r7_bcp_card_tutorial_video_item);
      sKeys.put("layout/r7_bcp_form_0", R.layout.r7_bcp_form);
      sKeys.put("layout/r7_bcp_report_payment_item_0", R.layout.r7_bcp_report_payment_item);
      sKeys.put("layout/r7_bcp_report_route_item_0", R.layout.r7_bcp_report_route_item);
      sKeys.put("layout/r7_bus_card_0", R.layout.r7_bus_card);
      sKeys.put("layout/r7_dialog_choose_card_0", R.layout.r7_dialog_choose_card);
      sKeys.put("layout/r7_dialog_palmari_result_0", R.layout.r7_dialog_palmari_result);
      sKeys.put("layout/r7_dialog_report_0", R.layout.r7_dialog_report);
      sKeys.put("layout/r7_hidden_config_0", R.layout.r7_hidden_config);
      sKeys.put("layout/r7_hidden_config_data_item_0", R.layout.r7_hidden_config_data_item);
      sKeys.put("layout/r7_report_main_0", R.layout.r7_report_main);
      sKeys.put("layout/report_app_0", R.layout.report_app);
      sKeys.put("layout/report_bullyng_0", R.layout.report_bullyng);
      sKeys.put("layout/report_card_0", R.layout.report_card);
      sKeys.put("layout/report_content_search_0", R.layout.report_content_search);
      sKeys.put("layout/report_dont_respect_fare_0", R.layout.report_dont_respect_fare);
      sKeys.put("layout/report_main_0", R.layout.report_main);
      sKeys.put("layout/report_map_error_0", R.layout.report_map_error);
      sKeys.put("layout/report_route_error_0", R.layout.report_route_error);
      sKeys.put("layout/report_stop_0", R.layout.report_stop);
      sKeys.put("layout/report_street_closed_0", R.layout.report_street_closed);
      sKeys.put("layout/report_taxi_0", R.layout.report_taxi);
      sKeys.put("layout/report_taxi_alertdialog_0", R.layout.report_taxi_alertdialog);
      sKeys.put("layout/report_taxi_alertdialog_call_0", R.layout.report_taxi_alertdialog_call);
      sKeys.put("layout/report_troubled_collector_0", R.layout.report_troubled_collector);
      sKeys.put("layout/ret_alarma_activada_activity_0", R.layout.ret_alarma_activada_activity);
      sKeys.put("layout/ret_alistate_para_bajar_0", R.layout.ret_alistate_para_bajar);
      sKeys.put("layout/ret_buscar_en_el_mapa_0", R.layout.ret_buscar_en_el_mapa);
      sKeys.put("layout/ret_custom_place_picker_0", R.layout.ret_custom_place_picker);
      sKeys.put("layout/ret_dudas_problemas_0", R.layout.ret_dudas_problemas);
      sKeys.put("layout/ret_encontras_el_lugar_al_que_querias_ir_0", R.layout.ret_encontras_el_lugar_al_que_querias_ir);
      sKeys.put("layout/ret_escribe_al_menos_0", R.layout.ret_escribe_al_menos);
      sKeys.put("layout/ret_for_shimmer_item_auto_complete_0", R.layout.ret_for_shimmer_item_auto_complete);
      sKeys.put("layout/ret_ir_a_calificar_0", R.layout.ret_ir_a_calificar);
      sKeys.put("layout/ret_item_auto_complete_0", R.layout.ret_item_auto_complete);
      sKeys.put("layout/ret_item_bus_rt_0", R.layout.ret_item_bus_rt);
      sKeys.put("layout/ret_item_bus_rt_question_0", R.layout.ret_item_bus_rt_question);
      sKeys.put("layout/ret_pregunta_tiempo_real_0", R.layout.ret_pregunta_tiempo_real);
      sKeys.put("layout/ret_pregunta_ultima_busqueda_0", R.layout.ret_pregunta_ultima_busqueda);
      sKeys.put("layout/ret_recibido_0", R.layout.ret_recibido);
      sKeys.put("layout/ret_si_quieres_dar_mas_detalles_0", R.layout.ret_si_quieres_dar_mas_detalles);
      sKeys.put("layout/ret_tesoro_anadido_0", R.layout.ret_tesoro_anadido);
      sKeys.put("layout/ret_verifica_tu_destino_activity_0", R.layout.ret_verifica_tu_destino_activity);
      sKeys.put("layout/ret_verificar_parte_abajo_0", R.layout.ret_verificar_parte_abajo);
      sKeys.put("layout/ret_verificar_parte_flotante_arriba_0", R.layout.ret_verificar_parte_flotante_arriba);
      sKeys.put("layout/taxi_alert_dialog_cancel_other_reason_0", R.layout.taxi_alert_dialog_cancel_other_reason);
      sKeys.put("layout/taxi_alert_dialog_thanks_for_travel_0", R.layout.taxi_alert_dialog_thanks_for_travel);
      sKeys.put("layout/taxi_alert_dialog_trip_finished_0", R.layout.taxi_alert_dialog_trip_finished);
      sKeys.put("layout/taxi_alert_dialog_trip_finished_item_cost_0", R.layout.taxi_alert_dialog_trip_finished_item_cost);
      sKeys.put("layout/taxi_alert_dialog_trip_started_0", R.layout.taxi_alert_dialog_trip_started);
      sKeys.put("layout/taxi_alert_dialog_waiting_0", R.layout.taxi_alert_dialog_waiting);
      sKeys.put("layout/taxi_main_0", R.layout.taxi_main);
      // With this entry the map holds 89 keys, one for each local number from 1 to 89 and in the
      // same alphabetical order as the constants.
      sKeys.put("layout/traffic_activity_0", R.layout.traffic_activity);
    }
  }
}
