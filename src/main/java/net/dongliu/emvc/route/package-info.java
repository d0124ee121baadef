/**
 * Treats every parameter in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package net.dongliu.emvc.route;

import javax.annotation.ParametersAreNonnullByDefault;
