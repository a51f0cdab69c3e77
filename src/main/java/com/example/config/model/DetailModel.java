package com.example.config.model;

import java.io.Serializable;

/**
 * A media detail; the JSON "__typename" picks the subclass (see DetailModelDeserializer).
 */
public class DetailModel implements Serializable {
}
