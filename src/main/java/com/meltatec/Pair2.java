/*
 * Immutable generic pair whose equality and hash depend on both members, either of which may be
 * null. Gson writes the fields as a and b and, when reading, also accepts first and second.
 */
package com.meltatec;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Pair2<F, S> {

    @SerializedName(alternate = "first", value = "a")
    public final F first;

    @SerializedName(alternate = "second", value = "b")
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) return false;
        Pair2<?, ?> other = (Pair2<?, ?>) o;

        return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR makes (x, y) and (y, x) hash alike, which stays consistent with equals.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
