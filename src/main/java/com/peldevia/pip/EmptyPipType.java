/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.peldevia.pip;

public abstract class EmptyPipType {
}
