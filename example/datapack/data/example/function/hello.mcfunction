setVel @a 0 0.5 0
