// Stand-in for a library internal that this app never reaches.
package com.google.firebase.messaging;

public class y_2 {
}
