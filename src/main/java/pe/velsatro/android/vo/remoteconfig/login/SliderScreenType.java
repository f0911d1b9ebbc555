/*
 * The lower-case names go into the keys as written, so renaming a constant changes its key.
 */
package pe.velsatro.android.vo.remoteconfig.login;

/**
 * The pages of the login slider; each name is part of its remote config key.
 */
public enum SliderScreenType {
    bienvenida,
    tiemporeal,
    taxis,
    reportes,
    alarma
}
