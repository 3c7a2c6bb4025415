package com.Obsatia.duck;

/**
 * CreeperEntityMixin adds this contract to class_1548 so other code can read and write its charged
 * flag and set its fuse time.
 */
public interface ICreeper {
    void creeperEvolution$setCharged(boolean charged);
    boolean creeperEvolution$isCharged();
    void creeperEvolution$setFuseTime(int fuseTime);
}
