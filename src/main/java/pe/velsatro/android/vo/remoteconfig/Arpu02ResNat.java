/*
 * The values written here are the defaults and are used as they stand unless remote config sets
 * them; the two colours are hex strings.
 */
package pe.velsatro.android.vo.remoteconfig;

/**
 * Remote config "arpu02_res_nat": texts (HTML) and button colours of the native results map.
 */
public class Arpu02ResNat {
    public String txt_ver_detalles = "Ver detalles";
    public String txt_ver_mas_detalles = "Ver más detalles";
    public String txt_ver_otras_rutas = "Ver otras rutas";
    public String txt_avisarme_donde_bajar = "Avísame dónde bajar";
    public String btn_av_color01 = "#2E7D32";
    public String btn_av_color02 = "#66BB6A";
}
