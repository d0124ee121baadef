/*
 * Lists the body kinds that a RequestBody annotation can name.
 */
package net.dongliu.emvc.route;

public enum BodyType {
    STRING, JSON, STREAM, PART
}
