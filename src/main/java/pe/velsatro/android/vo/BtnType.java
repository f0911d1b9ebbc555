/*
 * Three constants with no fields or behaviour attached; callers branch on which one they get.
 */
package pe.velsatro.android.vo;

/**
 * What a place row's tapped button asks for: search routes to it, set it as the whole trip's
 * place, or set an alarm there.
 */
public enum BtnType {
    BUSCAR,
    WHOLE,
    ALARMA
}
