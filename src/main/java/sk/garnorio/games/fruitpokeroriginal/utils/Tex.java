/*
 * Supplies two shared texture loading parameter objects, one with linear filtering for smooth
 * scaling and one with nearest filtering for hard pixel edges. Each is built on its first call and
 * the same instance is returned afterwards, so changing a field on it affects every later load
 * that uses it.
 */
package sk.garnorio.games.fruitpokeroriginal.utils;

import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;

public class Tex {

    private static TextureLoader.TextureParameter textureParameter;
    private static TextureLoader.TextureParameter textureParameterNearest;

    public static TextureLoader.TextureParameter texParams() {
        if (textureParameter == null) {
            textureParameter = new TextureLoader.TextureParameter();
            textureParameter.magFilter = Texture.TextureFilter.Linear;
            textureParameter.minFilter = Texture.TextureFilter.Linear;
        }
        return textureParameter;
    }
    public static TextureLoader.TextureParameter texParamsNearest() {
        if (textureParameterNearest == null) {
            textureParameterNearest = new TextureLoader.TextureParameter();
            textureParameterNearest.magFilter = Texture.TextureFilter.Nearest;
            textureParameterNearest.minFilter = Texture.TextureFilter.Nearest;
        }
        return textureParameterNearest;
    }
}
