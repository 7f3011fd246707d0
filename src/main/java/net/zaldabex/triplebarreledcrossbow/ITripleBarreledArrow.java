package net.zaldabex.triplebarreledcrossbow;

/**
 * An arrow that knows whether the triple-barreled crossbow fired it.
 */
public interface ITripleBarreledArrow {
    boolean isTripleBarreled();
}
