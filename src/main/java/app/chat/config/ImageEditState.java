/*
 * Mutable image-edit settings: brightness, rotation, scale and contrast as nullable Integers, plus
 * the ImageItem being edited and its FilterType, each with a getter and a setter.
 */
package app.chat.config;

import app.chat.model.FilterType;

public interface ImageEditState {

    Integer getBrightness();

    void setBrightness(final Integer value);

    Integer getRotation();

    void setRotation(final Integer rotation);

    Integer getScale();

    void setScale(final Integer value);

    Integer getContrast();

    void setContrast(final Integer value);

    ImageItem getImage();

    void setImage(final ImageItem image);

    FilterType getFilter();

    void setFilter(final FilterType filter);
}
