package com.Obsatia.duck;

/**
 * Implemented on class_1548 by CreeperEntityMixin; callers cast to this interface.
 */
public interface ICreeper {
    void creeperevolution$setCharged(boolean charged);
    boolean creeperEvolution$isCharged();
    void creeper_evolution$setFuseTime(int fuseTime);
}
