// Stand-in for React Native's ReactApplication (host framework, not served as a package here).
package com.facebook.react

interface ReactApplication {
  val reactHost: ReactHost
}
