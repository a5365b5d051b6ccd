/*
 * Holds one private int soundId with no constructor or accessor, so no code outside can read or
 * set it.
 */
package com.zalvito.yiqitan.model;

public class MusicalInstrumentSoundData {

    private int soundId;
}
