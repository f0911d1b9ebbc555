/*
 * Every field stays false or null until remote config fills it; imageUrl points to the image
 * shown.
 */
package pe.velsatro.android.vo.remoteconfig.login;

/**
 * The texts and image of a login or extra-data screen, from remote config.
 */
public class GenericScreenParams {
    public boolean enable;
    public String title;
    public String body;
    public String imageUrl;
    public String buttonText;
}
